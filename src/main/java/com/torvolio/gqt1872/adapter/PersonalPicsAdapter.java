/*
 * Binds BaseImage entries to grid cells that each show a single picture and no text. The picture
 * is loaded by file name through Universal Image Loader's shared instance, using the application's
 * display options and a listener for the first display.
 */
package com.torvolio.gqt1872.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.model.BaseImage;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

public class PersonalPicsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's reference; setData swaps it again
     * without copying.
     */
    private ArrayList<BaseImage> mList = new ArrayList<BaseImage>();

    public PersonalPicsAdapter(Context context, ArrayList<BaseImage> personalPic) {
        this.mContext = context;
        mList = personalPic;
    }

    public void setData(ArrayList<BaseImage> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item_pic, null);
        }                
        // A null entry is allowed and handled below; the position must still be within the list.
        final BaseImage personalPic = mList.get(position);
        ImageView picture = ViewHolder.get(convertView, R.id.personal_pic_item);
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (personalPic != null) {
        	// The URL is the fixed static-image base plus the file name, so a null file name
        	// yields a URL ending in "null".
        	String imgURL = "http://img.example/static/"
        			+ personalPic.getFileName();
        	MyApplication.getInstance();
            imageLoader.displayImage(imgURL, picture,MyApplication.getOptions(),
                    ImageTools.getAnimateFirstDisplayListener());
        }else{
            // An empty URI still hands the cell to the loader, so a recycled cell does not keep
            // the previous picture.
            imageLoader.displayImage("", picture,MyApplication.getOptions(),
                    ImageTools.getAnimateFirstDisplayListener());
        }
        return convertView;
    }
}
