/*
 * Connects F_Drawer to its inflated drawer layout. The constructor looks up each view in source,
 * stores it in the fragment's field where one exists, keeps its own reference to every clickable
 * view and gives it a DebouncingOnClickListener that calls one of the fragment's handlers. unbind
 * undoes this: it clears target, nulls the fragment's fields, then removes each listener and drops
 * the reference. Most clicks reach onViewClicked(View) with the clicked view, so the fragment
 * tells them apart by id; btnEdit, btnLogin and btnLanguage go to their own methods. One binding
 * serves one inflated view and allows exactly one unbind.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds F_Drawer's header and menu views and routes the menu clicks to its handlers. Each id must
 * be in district_f_drawer, or binding throws; btnBox18 to btnBox24 and btn_ded have a click
 * handler but no field.
 */
public class F_Drawer_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a repeated unbind is detected.
   */
  public F_Drawer target;

  /**
   * Each of these fields keeps a clickable view so unbind can remove its listener after the
   * fragment's own field has been nulled.
   */
  public View btnBox0View;
  public View btnBox1View;
  public View btnBox2View;
  public View btnBox3View;
  public View btnBox4View;
  public View btnBox5View;
  public View btnBox6View;
  public View btnBox7View;
  public View btnBox8View;
  public View btnBox9View;
  public View btnBox10View;
  public View btnBox11View;
  public View btnBox12View;
  public View btnBox13View;
  public View btnBox14View;
  public View btnBox15View;
  public View btnBox16View;
  public View btnBox17View;
  public View btnBox25View;
  public View btnChangePassView;
  public View btnEditView;
  public View btnLoginView;
  public View btnLogoutView;
  public View btnLanguageView;
  public View raxView;
  /**
   * unbind reaches these views through these fields alone.
   */
  public View btnBox18View;
  public View btnBox19View;
  public View btnBox20View;
  public View btnBox21View;
  public View btnBox22View;
  public View btnBox23View;
  public View btnBox24View;
  public View btnDedView;

  /**
   * Touches views, so it must be called on the main thread.
   */
  @UiThread
  public F_Drawer_ViewBinding(final F_Drawer target, View source) {
    // Stored for unbind; the listeners below capture the constructor parameter instead, so
    // clearing this field alone would not free the fragment.
    this.target = target;

    // Reused for each clickable view: looked up, cast into the fragment field, saved, then given
    // its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a CircleImageView; the
    // string names the field in that error.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
    target.userBG = Utils.findRequiredViewAsType(source, R.id.userBG, "field 'userBG'", LinearLayout.class);
    // Looking up and casting in two steps keeps one View object for the field, the saved reference
    // and the listener.
    view = Utils.findRequiredView(source, R.id.btnBox0, "field 'btnBox0' and method 'onViewClicked'");
    // castView throws if the view found for btnBox0 is not a LinearLayout.
    target.btnBox0 = Utils.castView(view, R.id.btnBox0, "field 'btnBox0'", LinearLayout.class);
    // Saved for unbind, which nulls target.btnBox0 before it removes this listener.
    btnBox0View = view;
    // ButterKnife's debouncing listener drops a second click posted before the first is handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on; for btnBox0 its id is R.id.btnBox0, which the fragment's
        // handler can switch on.
        target.onViewClicked(clicked);
      }
    });
    // btnBox1 gets the same steps; a click gives onViewClicked the btnBox1 view.
    view = Utils.findRequiredView(source, R.id.btnBox1, "field 'btnBox1' and method 'onViewClicked'");
    target.btnBox1 = Utils.castView(view, R.id.btnBox1, "field 'btnBox1'", LinearLayout.class);
    btnBox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBox2, "field 'btnBox2' and method 'onViewClicked'");
    target.btnBox2 = Utils.castView(view, R.id.btnBox2, "field 'btnBox2'", LinearLayout.class);
    btnBox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBox3, "field 'btnBox3' and method 'onViewClicked'");
    target.btnBox3 = Utils.castView(view, R.id.btnBox3, "field 'btnBox3'", LinearLayout.class);
    btnBox3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each box gets its own listener object; none is shared between views.
    view = Utils.findRequiredView(source, R.id.btnBox4, "field 'btnBox4' and method 'onViewClicked'");
    target.btnBox4 = Utils.castView(view, R.id.btnBox4, "field 'btnBox4'", LinearLayout.class);
    btnBox4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here to btnBox17 every box repeats the btnBox0 steps with its own id, field and saved
    // view.
    view = Utils.findRequiredView(source, R.id.btnBox5, "field 'btnBox5' and method 'onViewClicked'");
    target.btnBox5 = Utils.castView(view, R.id.btnBox5, "field 'btnBox5'", LinearLayout.class);
    btnBox5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBox6, "field 'btnBox6' and method 'onViewClicked'");
    target.btnBox6 = Utils.castView(view, R.id.btnBox6, "field 'btnBox6'", LinearLayout.class);
    btnBox6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The debounce flag in ButterKnife's listener is static, so a tap on btnBox7 arriving before a
    // btnBox6 tap is handled is dropped too.
    view = Utils.findRequiredView(source, R.id.btnBox7, "field 'btnBox7' and method 'onViewClicked'");
    target.btnBox7 = Utils.castView(view, R.id.btnBox7, "field 'btnBox7'", LinearLayout.class);
    btnBox7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBox8, "field 'btnBox8' and method 'onViewClicked'");
    target.btnBox8 = Utils.castView(view, R.id.btnBox8, "field 'btnBox8'", LinearLayout.class);
    btnBox8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBox9, "field 'btnBox9' and method 'onViewClicked'");
    target.btnBox9 = Utils.castView(view, R.id.btnBox9, "field 'btnBox9'", LinearLayout.class);
    btnBox9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Ids are looked up one by one, so the first missing id stops the constructor with an
    // exception and leaves the views after it unbound.
    view = Utils.findRequiredView(source, R.id.btnBox10, "field 'btnBox10' and method 'onViewClicked'");
    target.btnBox10 = Utils.castView(view, R.id.btnBox10, "field 'btnBox10'", LinearLayout.class);
    btnBox10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBox11, "field 'btnBox11' and method 'onViewClicked'");
    target.btnBox11 = Utils.castView(view, R.id.btnBox11, "field 'btnBox11'", LinearLayout.class);
    btnBox11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBox12, "field 'btnBox12' and method 'onViewClicked'");
    target.btnBox12 = Utils.castView(view, R.id.btnBox12, "field 'btnBox12'", LinearLayout.class);
    btnBox12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBox13, "field 'btnBox13' and method 'onViewClicked'");
    target.btnBox13 = Utils.castView(view, R.id.btnBox13, "field 'btnBox13'", LinearLayout.class);
    btnBox13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBox14, "field 'btnBox14' and method 'onViewClicked'");
    target.btnBox14 = Utils.castView(view, R.id.btnBox14, "field 'btnBox14'", LinearLayout.class);
    btnBox14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBox15, "field 'btnBox15' and method 'onViewClicked'");
    target.btnBox15 = Utils.castView(view, R.id.btnBox15, "field 'btnBox15'", LinearLayout.class);
    btnBox15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // castView checks the type only after findRequiredView has found the id, so a wrong type and a
    // missing id give different errors.
    view = Utils.findRequiredView(source, R.id.btnBox16, "field 'btnBox16' and method 'onViewClicked'");
    target.btnBox16 = Utils.castView(view, R.id.btnBox16, "field 'btnBox16'", LinearLayout.class);
    btnBox16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnBox17 ends the first run of boxes; the numbering resumes at btnBox25, and btnBox18 to
    // btnBox24 come near the end.
    view = Utils.findRequiredView(source, R.id.btnBox17, "field 'btnBox17' and method 'onViewClicked'");
    target.btnBox17 = Utils.castView(view, R.id.btnBox17, "field 'btnBox17'", LinearLayout.class);
    btnBox17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnBox25 also goes to onViewClicked(View) with the clicked view.
    view = Utils.findRequiredView(source, R.id.btnBox25, "field 'btnBox25' and method 'onViewClicked'");
    target.btnBox25 = Utils.castView(view, R.id.btnBox25, "field 'btnBox25'", LinearLayout.class);
    btnBox25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Change password goes to the same onViewClicked(View) as the boxes.
    view = Utils.findRequiredView(source, R.id.btnChangePass, "field 'btnChangePass' and method 'onViewClicked'");
    target.btnChangePass = Utils.castView(view, R.id.btnChangePass, "field 'btnChangePass'", LinearLayout.class);
    btnChangePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Edit calls onEditClicked with no argument, so that handler never sees the clicked view.
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onEditClicked'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", LinearLayout.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditClicked();
      }
    });
    // Login calls the no-argument onViewClicked, a different overload from the one the boxes use;
    // changing either signature breaks this line.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", LinearLayout.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Logout, unlike login, passes the clicked view to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", LinearLayout.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Language goes to onLangClicked without the view.
    view = Utils.findRequiredView(source, R.id.btnLanguage, "field 'btnLanguage' and method 'onLangClicked'");
    target.btnLanguage = Utils.castView(view, R.id.btnLanguage, "field 'btnLanguage'", LinearLayout.class);
    btnLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLangClicked();
      }
    });
    // Header views without clicks are found and typed in one step.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", XTextView.class);
    // blurimage is a plain ImageView, not the CircleImageView used for userImage.
    target.blurimage = Utils.findRequiredViewAsType(source, R.id.blurimage, "field 'blurimage'", ImageView.class);
    // rax has both a fragment field and the shared click handler.
    view = Utils.findRequiredView(source, R.id.rax, "field 'rax' and method 'onViewClicked'");
    target.rax = Utils.castView(view, R.id.rax, "field 'rax'", LinearLayout.class);
    raxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the method is named in the error text, as no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.btnBox18, "method 'onViewClicked'");
    btnBox18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBox19, "method 'onViewClicked'");
    btnBox19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBox20, "method 'onViewClicked'");
    btnBox20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBox21, "method 'onViewClicked'");
    btnBox21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBox22, "method 'onViewClicked'");
    btnBox22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A click here still passes the clicked view, whose id is R.id.btnBox23.
    view = Utils.findRequiredView(source, R.id.btnBox23, "method 'onViewClicked'");
    btnBox23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A missing btnBox24 id fails here, after all earlier views are already bound.
    view = Utils.findRequiredView(source, R.id.btnBox24, "method 'onViewClicked'");
    btnBox24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the boxes, btn_ded goes to onViewClicked(View) with the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_ded, "method 'onViewClicked'");
    btnDedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls the fields and removes the click listeners, which hold the fragment. A second call
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are.
    F_Drawer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call fails at the check above instead of nulling
    // again.
    this.target = null;

    // After this, fragment code that reads these fields gets null until a new binding sets them.
    target.userImage = null;
    target.userBG = null;
    target.btnBox0 = null;
    target.btnBox1 = null;
    target.btnBox2 = null;
    target.btnBox3 = null;
    target.btnBox4 = null;
    target.btnBox5 = null;
    target.btnBox6 = null;
    target.btnBox7 = null;
    target.btnBox8 = null;
    target.btnBox9 = null;
    target.btnBox10 = null;
    target.btnBox11 = null;
    target.btnBox12 = null;
    target.btnBox13 = null;
    target.btnBox14 = null;
    target.btnBox15 = null;
    target.btnBox16 = null;
    target.btnBox17 = null;
    target.btnBox25 = null;
    target.btnChangePass = null;
    target.btnEdit = null;
    target.btnLogin = null;
    target.btnLogout = null;
    target.btnLanguage = null;
    target.userName = null;
    target.blurimage = null;
    target.rax = null;

    // The listener captured the fragment, so it is removed before the reference is dropped;
    // dropping the reference alone would leave the view holding the fragment.
    btnBox0View.setOnClickListener(null);
    btnBox0View = null;
    // The same pair, listener removed and then reference dropped, repeats for every saved view.
    btnBox1View.setOnClickListener(null);
    btnBox1View = null;
    btnBox2View.setOnClickListener(null);
    btnBox2View = null;
    btnBox3View.setOnClickListener(null);
    btnBox3View = null;
    btnBox4View.setOnClickListener(null);
    btnBox4View = null;
    btnBox5View.setOnClickListener(null);
    btnBox5View = null;
    btnBox6View.setOnClickListener(null);
    btnBox6View = null;
    btnBox7View.setOnClickListener(null);
    btnBox7View = null;
    btnBox8View.setOnClickListener(null);
    btnBox8View = null;
    btnBox9View.setOnClickListener(null);
    btnBox9View = null;
    btnBox10View.setOnClickListener(null);
    btnBox10View = null;
    btnBox11View.setOnClickListener(null);
    btnBox11View = null;
    btnBox12View.setOnClickListener(null);
    btnBox12View = null;
    btnBox13View.setOnClickListener(null);
    btnBox13View = null;
    btnBox14View.setOnClickListener(null);
    btnBox14View = null;
    btnBox15View.setOnClickListener(null);
    btnBox15View = null;
    btnBox16View.setOnClickListener(null);
    btnBox16View = null;
    btnBox17View.setOnClickListener(null);
    btnBox17View = null;
    // btnBox25 is cleared in the order it was bound, after btnBox17.
    btnBox25View.setOnClickListener(null);
    btnBox25View = null;
    btnChangePassView.setOnClickListener(null);
    btnChangePassView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    // Login's listener is removed the same way although it calls a different handler.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    btnLanguageView.setOnClickListener(null);
    btnLanguageView = null;
    raxView.setOnClickListener(null);
    raxView = null;
    // The views with no fragment field are cleared only through the binding's own references.
    btnBox18View.setOnClickListener(null);
    btnBox18View = null;
    btnBox19View.setOnClickListener(null);
    btnBox19View = null;
    btnBox20View.setOnClickListener(null);
    btnBox20View = null;
    btnBox21View.setOnClickListener(null);
    btnBox21View = null;
    btnBox22View.setOnClickListener(null);
    btnBox22View = null;
    btnBox23View.setOnClickListener(null);
    btnBox23View = null;
    btnBox24View.setOnClickListener(null);
    btnBox24View = null;
    btnDedView.setOnClickListener(null);
    // After this the binding holds no views, and target stays null.
    btnDedView = null;
  }
}
