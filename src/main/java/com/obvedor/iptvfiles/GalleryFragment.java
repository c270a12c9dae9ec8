/*
 * Inflates fragment_gallery and fills its gallery LinearLayout with one ImageView per entry in
 * PICTURES, in array order, decoding each asset into a bitmap as the view is built.
 */
package com.obvedor.iptvfiles;

import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * The viewing guide's pictures, from the assets that Instructions shows, one under another.
 */
public class GalleryFragment extends Fragment {
    /**
     * This order is the order on screen, and MainActivityTest expects nine children, so every name
     * here must be present in the assets.
     */
    private static final String[] PICTURES = {"ip1.png", "ip2.png", "ip3.png", "1.png", "2.png", "3.png", "4.png", "5.png", "6.png"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        LinearLayout gallery = view.findViewById(R.id.gallery);
        for (String picture : PICTURES) {
            // try-with-resources closes each stream once it is decoded; a missing asset is logged
            // and skipped, so the gallery shows one image fewer instead of failing.
            try (InputStream in = getActivity().getAssets().open(picture)) {
                ImageView image = new ImageView(getActivity());
                // Keeps the picture's aspect ratio when the view is scaled to the layout's width.
                image.setAdjustViewBounds(true);
                image.setImageBitmap(BitmapFactory.decodeStream(in));
                gallery.addView(image);
            } catch (IOException e) {
                Log.e("GALLERY", "missing picture " + picture, e);
            }
        }
        return view;
    }
}
