/*
 * Shows one member's profile details. onCreateView binds ten labels and, when a member id was
 * given to the constructor, getSingleMembers fetches that member in the background behind a
 * progress dialog. The response callback then writes the member's fields into the labels, but only
 * when the body's status is "true". Each resume re-enables the options menu, which
 * onPrepareOptionsMenu uses to hide the logout item.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.MemberAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInfoModel;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberSingleModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutinfoFragment extends Fragment {
    /**
     * Bound in onCreateView and written only in the success branch of getSingleMembers, so after a
     * failure or a non-"true" status they keep whatever the layout sets.
     */
    public TextView memberNo,joinDate,homeClub,birthdate,occupation,
            bloodGroup,anniversaryDate,spouseName,spouseBirthdate,spouseBloodGroup;
    /**
     * Null until a successful response arrives, then holds that response's data object.
     */
    public MemberInfoModel memberInfo;
    /**
     * Set only by the one-argument constructor; an instance built with the no-argument constructor
     * keeps it null and never sends a request.
     */
    public String memberId;
    public ViewPager viewPager;

    public AboutinfoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate( R.layout.fragment_aboutinfo, null);

        memberNo=v.findViewById( R.id.tvMemberNo );
        joinDate=v.findViewById( R.id.tvJoinDate );
        homeClub=v.findViewById( R.id.tvHomeClub );
        birthdate=v.findViewById( R.id.tvBirthdate );
        occupation=v.findViewById( R.id.tvOccuption );
        bloodGroup=v.findViewById( R.id.tvBloodGroup );
        anniversaryDate=v.findViewById( R.id.tvMerrageDate );
        spouseName=v.findViewById( R.id.tvSpouseName );
        spouseBirthdate=v.findViewById( R.id.tvSpouseBirthdate );
        spouseBloodGroup=v.findViewById( R.id.tvSpouseBloodGroup );

        // The request is sent after all labels are bound, so the callback can always write to
        // them; a null or empty id skips the request entirely.
        if (memberId != null && !memberId.equals( "" )) {
            getSingleMembers( memberId );
        }
        return v;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem returns null when the menu has no logout item, and the resulting exception is
        // caught so the menu is left as it is.
        try {
            MenuItem item = menu.findItem( R.id.action_logout );
            item.setVisible( false );
        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu( menu );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume so the framework keeps asking this fragment to prepare the menu,
        // which hides the logout item.
        setHasOptionsMenu( true );
        new InterNet().startStep1( getActivity() );
    }


    @SuppressLint("ValidFragment")
    public AboutinfoFragment(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Builds a MemberAPI from WebServiceHelper.getRetrofitWithToken() and queues the call; both
     * callbacks dismiss the progress dialog first so it never stays open.
     */
    public void getSingleMembers(String memberId) {
        final Dialog dialog = Utils.dialogProgress( getActivity() );
        dialog.show();
        MemberAPI memberAPI = WebServiceHelper.getRetrofitWithToken().create( MemberAPI.class );
        Call<MemberSingleModel> call = memberAPI.getSingleMember( memberId );
        call.enqueue( new Callback<MemberSingleModel>() {
            @Override
            public void onFailure(Call<MemberSingleModel> call, Throwable t) {
                // On failure nothing is shown to the user; the labels keep their layout text.
                dialog.dismiss();
            }

            @Override
            public void onResponse(Call<MemberSingleModel> call, Response<MemberSingleModel> response) {
                dialog.dismiss();

                // Comparing with "true".equals(...) treats a null status as a failure instead of
                // throwing.
                if (response.body() != null && "true".equals( response.body().getStatus() )) {
                    memberInfo =
                            response.body().data;
                    memberNo.setText( memberInfo.getMem_no() );
                    // The four date fields go through Utils.dateFormat; the other fields are shown
                    // exactly as the server sent them.
                    joinDate.setText( Utils.dateFormat( memberInfo.getMem_joindate() ) );
                    homeClub.setText( memberInfo.getClub_name() );
                    birthdate.setText( Utils.dateFormat( memberInfo.getMem_dob() ));
                    occupation.setText( memberInfo.getMem_occupation() );
                    bloodGroup.setText( memberInfo.getMem_bloodgroup() );
                    anniversaryDate.setText( Utils.dateFormat( memberInfo.getMem_anniversary() ));
                    spouseName.setText( memberInfo.getMem_spouse_name() );
                    spouseBirthdate.setText( Utils.dateFormat( memberInfo.getMem_spouse_dob() ));
                    spouseBloodGroup.setText( memberInfo.getMem_spouse_bloodgroup() );

                }
            }
        } );
    }
}
