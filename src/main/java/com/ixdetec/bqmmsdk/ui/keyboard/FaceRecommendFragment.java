/*
 * Keeps its own copy of the package list. onCreateView turns it into names for a simple list, and
 * a tap looks its row index up in the same list to report the package.
 */
package com.ixdetec.bqmmsdk.ui.keyboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.emoji.model.EmojiPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard's recommendation page: the recommended packages not yet downloaded, by name; a tap
 * tells the face panel listener which package was chosen.
 */
public class FaceRecommendFragment extends Fragment {
    private int position;
    private FacePanelListener facePanelListener;
    /**
     * The names shown are built from this list only in onCreateView, and taps index into it
     * directly.
     */
    private final List<EmojiPackage> packages = new ArrayList<>();

    public FaceRecommendFragment() {
    }

    public FaceRecommendFragment(int position) {
        this.position = position;
    }

    public void setFacePanelListener(FacePanelListener facePanelListener) {
        this.facePanelListener = facePanelListener;
    }

    public void setPackages(List<EmojiPackage> packages) {
        this.packages.clear();
        // Copies the entries, so later changes to the caller's list don't reach this page.
        this.packages.addAll(packages);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> names = new ArrayList<>();
        for (EmojiPackage p : packages) {
            names.add(p.getName());
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                if (facePanelListener != null) {
                    // The row index matches the package, because names was filled in the order of
                    // packages.
                    facePanelListener.onPackageClick(packages.get(index));
                }
            }
        });
        return list;
    }
}
