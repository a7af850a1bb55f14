/*
 * Supplies one list row per position of three parallel resource-id arrays. Each row is inflated
 * from common_list and shows the image, title and subtitle stored at that position.
 */
package com.bravalia.onlineshopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CommonCustomAdapter extends BaseAdapter {
    Context context;
    int customImage[];
    int customTitle[];
    int customSubTitle[];
    /**
     * Static, so each new adapter replaces the inflater seen by every instance; it is set only in
     * the constructor, which must run before getView.
     */
    private static LayoutInflater inflater=null;
    public CommonCustomAdapter(Context mainActivity, int[] imageData, int[] titleData, int[] subTitleData) {
        customImage = imageData;
        customTitle = titleData;
        customSubTitle = subTitleData;
        context = mainActivity;
        inflater = ( LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // Only the title array sets the row count. The image and subtitle arrays must be at least
        // as long, or getView throws ArrayIndexOutOfBoundsException on the last rows.
        return customTitle.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder
    {
        TextView txtName, txtDescription;
        ImageView img;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused: every call inflates and binds a fresh row.
        Holder holder = new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.common_list, null);
        holder.img= ( ImageView )rowView.findViewById(R.id.commonImage);
        holder.txtName = ( TextView )rowView.findViewById(R.id.commonName);
        holder.txtDescription = ( TextView )rowView.findViewById(R.id.commonDescription);
        holder.img.setImageResource(customImage[position]);
        // setText with an int looks up a string resource, so these arrays hold R.string ids, not
        // numbers to print.
        holder.txtName.setText(customTitle[position]);
        holder.txtDescription.setText(customSubTitle[position]);
        return rowView;
    }
}
