package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.model.FileList;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Passes resource 0 to the superclass because getView inflates its own layout.
 */
public class FileListAdapter extends ArrayAdapter<FileList> {
    public FileListAdapter(Context context, ArrayList<FileList> files) {
        super(context, 0, files);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        FileList data = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Inflates only when there is no recycled view to reuse.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adpt_filelist, parent, false);
        }
        // Lookup view for data population
        ImageView iconMediaType = (ImageView) convertView.findViewById(R.id.imgFile);
        TextView filename = (TextView) convertView.findViewById(R.id.fileName);
        TextView fileSize = (TextView) convertView.findViewById(R.id.fileSize);

        // Populate the data into the template view using the data object
        filename.setText(data.getFileName());
        // The match is case-sensitive, and only names ending in ".pdf" set an icon here.
        if(data.getFileName().endsWith(".pdf")){
            iconMediaType.setImageResource(R.drawable.ic_pdf);
        }

        // The size string is read as kilobytes. 1024 or more is shown in MB with up to two
        // decimals, so "2560" shows "2.5 MB". A non-numeric size throws NumberFormatException.
        if(Long.parseLong(data.getFileSize()) >= 1024){
            float size = Float.parseFloat(data.getFileSize());
            size = size/1024;
            DecimalFormat numberFormat = new DecimalFormat("##.##");
            fileSize.setText(numberFormat.format(size) + " MB");
        } else{
            fileSize.setText(data.getFileSize()+ " KB");
        }
        // Return the completed view to render on screen
        return convertView;
    }
}
