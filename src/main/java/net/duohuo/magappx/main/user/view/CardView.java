/*
 * Shows one card in the card_view layout; addToView places the view in a container supplied by the
 * caller.
 */
package net.duohuo.magappx.main.user.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.Card;

/**
 * A membership card: its picture, name and description.
 */
public class CardView extends DataView<Card> {

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.des)
    TextView desV;

    public CardView(Context context) {
        super(context);
        // Inflated without a parent, so the root only gets layout params once addToView adds it to
        // a container.
        setView(LayoutInflater.from(context).inflate(R.layout.card_view, null));
    }

    @Override
    public void bindView(Card card) {
        // R.color.image_def is the placeholder while the picture loads.
        picV.loadView(card.pic, R.color.image_def);
        nameV.setText(card.name);
        desV.setText(card.des);
    }

    /**
     * Adds the same rootView each time; an Android view has only one parent, so calling this a
     * second time without removing it throws IllegalStateException.
     */
    public void addToView(ViewGroup container) {
        container.addView(rootView);
    }
}
