/*
 * Builds the album list in code: a MagListView backed by a DataPageAdapter on
 * API.User.userPhotoAlbumPage, filtered by the user_id argument, with each element drawn by
 * UserPhotoAlbumDataView. A custom DataBuilder turns each page's result list into
 * UserPhotoAlbumItem objects through TypeBean.parseList.
 */
package net.duohuo.magappx.main.user.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserPhotoAlbumDataView;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;

/**
 * A user's album (argument "user_id"): the pictures and videos posted, a grid per day.
 */
public class UserPhotoAlbumFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MagListView listView = new MagListView(getActivity(), null);
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), API.User.userPhotoAlbumPage, UserPhotoAlbumItem.class, UserPhotoAlbumDataView.class);
        // The arguments are read without a null check, so the fragment must be created with a
        // user_id argument.
        adapter.param("user_id", getArguments().getString("user_id"));
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                // A failed result or a missing list yields null rather than an empty list.
                return result.success() && result.getList() != null ? TypeBean.parseList(result.getList().toJSONString(), UserPhotoAlbumItem.class) : null;
            }
        });
        adapter.next();
        listView.setAdapter(adapter);
        return listView;
    }
}
