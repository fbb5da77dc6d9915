/*
 * Holds references to the views of one inflated card so binding code reaches them without repeated
 * lookups. The views come in three parallel groups, left, right and hero, each with a container,
 * title, subtitle, order number and label, plus the outer frame used as the click target.
 */
package com.lannozo.updates;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannozo.R;

public class MainUpdatesViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView draweeView;
    /**
     * The outer frame; the adapter attaches the card's click listener here rather than to
     * itemView.
     */
    public final FrameLayout frameLayout;

    public final TextView itemOrderNumber;
    public final TextView itemTitle;
    public final TextView itemSubtitle;
    public final LinearLayout itemLayout;

    public final TextView itemHeroOrderNumber;
    public final TextView itemHeroTitle;
    public final TextView itemHeroSubtitle;
    public final LinearLayout itemHeroLayout;

    public final LinearLayout itemRightLayout;
    public final TextView itemRightOrderNumber;
    public final TextView itemRightTitle;
    public final TextView itemRightSubtitle;

    public final TextView labelTagNewLeft;
    public final TextView labelTagNewRight;
    public final TextView labelTagNewHero;

    /**
     * Every field is looked up once from the view passed in; an id absent from that layout leaves
     * its field null, and the adapter dereferences many of these fields on each bind.
     */
    public MainUpdatesViewHolder(View v) {
        super(v);

        title = v.findViewById(R.id.section_text);
        draweeView = v.findViewById(R.id.section_image);
        frameLayout = v.findViewById(R.id.section_Layout);

        itemOrderNumber = v.findViewById(R.id.item_order_number);
        itemTitle = v.findViewById(R.id.item_title);
        itemSubtitle = v.findViewById(R.id.item_subtitle);
        itemLayout = v.findViewById(R.id.item_layout);

        itemHeroOrderNumber = v.findViewById(R.id.item_hero_order_number);
        itemHeroTitle = v.findViewById(R.id.item_hero_title);
        itemHeroSubtitle = v.findViewById(R.id.item_hero_subtitle);
        itemHeroLayout = v.findViewById(R.id.item_hero_layout);

        itemRightLayout = v.findViewById(R.id.item_right_layout);
        itemRightOrderNumber = v.findViewById(R.id.item_right_order_number);
        itemRightTitle = v.findViewById(R.id.item_right_title);
        itemRightSubtitle = v.findViewById(R.id.item_right_subtitle);

        labelTagNewLeft = v.findViewById(R.id.item_label_new_left);
        labelTagNewRight = v.findViewById(R.id.item_label_new_right);
        labelTagNewHero = v.findViewById(R.id.item_label_new_hero);
    }
}
