/*
 * A data-binding mapper whose own tables are empty, so it creates no bindings itself and instead
 * lists four library mappers from a(). b and c return null for any layout id absent from
 * layoutIds. d turns a tag into an id through nameToId, with 0 as the fallback.
 */
package com.obrenia.music;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import b1.b_2;
import b1.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends b_2 {
    /**
     * Never filled here, so get returns 0 for every id and both b and c return null at their first
     * check.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<b_2> a() {
        ArrayList result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        result.add(new com.dylanc.viewbinding.DataBinderMapperImpl());
        result.add(new com.dylanc.viewbinding.base.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding b(c_2 component, View view, int layoutId) {
        SparseIntArray intArray = layoutIds;
        if (intArray.get(layoutId) <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (intArray.get(layoutId)) {
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding c(c_2 component, View[] view, int layoutId) {
        // An empty array returns null before view[0] is read.
        if (view.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        if (view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (layoutIds.get(layoutId)) {
            default:
                return null;
        }
    }

    @Override
    public final int d(String tag) {
        int key;
        // A null tag returns 0 without a lookup; a tag missing from nameToId also yields 0.
        if (tag != null) {
            key = 0;
        } else {
            return 0;
        }
        Integer tmpVal = NameIdHolder.nameToId.get(tag);
        return tmpVal != null ? tmpVal : key;
    }

    public static final class NameIdHolder {
        public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(0);
    }
}
