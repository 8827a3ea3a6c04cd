/*
 * ArrayAdapter over CountryChoiceItem rows using the platform two-line list item. The base getView
 * inflates or reuses the row and fills text1. This getView then overwrites text1 with the country
 * and text2 with the phone code prefixed by a plus sign.
 */
package net.duohuo.magappx.main.login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import net.duohuo.magappx.main.login.model.CountryChoiceItem;

/**
 * Rows of the country choice: the country and its phone code.
 */
public class CountryAdapter<T extends CountryChoiceItem> extends ArrayAdapter<T> {

    public CountryAdapter(Context context, List<T> list) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getCountry());
        ((TextView) view.findViewById(android.R.id.text2)).setText("+" + getItem(position).getCode());
        return view;
    }
}
