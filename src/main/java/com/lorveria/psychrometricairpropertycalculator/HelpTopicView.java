/*
 * A help block that shows a heading plus up to four paragraphs and four images, inflated from the
 * help_topic_view layout. Every constructor runs init, which looks up the child views and hides
 * every paragraph and image slot; setHeading, setContents and setImages then fill and reveal
 * slots. Those setters write to the views that init found, so init must have run first. Each
 * setter also copies its input into a matching field, and getHeading reads back the stored heading
 * text.
 */
package com.lorveria.psychrometricairpropertycalculator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class HelpTopicView extends RelativeLayout {

    TextView helpview_heading, helpview_content1, helpview_content2, helpview_content3, helpview_content4;
    ImageView helpview_image1, helpview_image2, helpview_image3, helpview_image4;
    LinearLayout helpview_ll;
    View rootview;

    String helpview_heading_text, helpview_content_text1, helpview_content_text2, helpview_content_text3, helpview_content_text4;
    int helpview_image_id1, helpview_image_id2, helpview_image_id3, helpview_image_id4, width = 720;

    /**
     * Divisor applied to a drawable's minimum size in setImages(int[]); with 2.5, a 500 px wide
     * drawable gets a 200 px wide slot.
     */
    float ratio = 2.5f;

    public HelpTopicView(Context context) {
        super(context);
        init(context);
    }

    public HelpTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HelpTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout with this view as parent, so the children attach directly to it and can
     * be found through rootview. Because every slot is hidden here, a slot only appears once a
     * setter fills it.
     */
    public void init(Context context){
        rootview = inflate(context, R.layout.help_topic_view, this);

        helpview_heading = rootview.findViewById(R.id.helpview_heading);
        helpview_content1 = rootview.findViewById(R.id.helpview_content1);
        helpview_content2 = rootview.findViewById(R.id.helpview_content2);
        helpview_content3 = rootview.findViewById(R.id.helpview_content3);
        helpview_content4 = rootview.findViewById(R.id.helpview_content4);
        helpview_image1 = rootview.findViewById(R.id.helpview_image1);
        helpview_image2 = rootview.findViewById(R.id.helpview_image2);
        helpview_image3 = rootview.findViewById(R.id.helpview_image3);
        helpview_image4 = rootview.findViewById(R.id.helpview_image4);
        helpview_ll = rootview.findViewById(R.id.helpview_ll);

        helpview_content1.setVisibility(GONE);
        helpview_content2.setVisibility(GONE);
        helpview_content3.setVisibility(GONE);
        helpview_content4.setVisibility(GONE);

        helpview_image1.setVisibility(GONE);
        helpview_image2.setVisibility(GONE);
        helpview_image3.setVisibility(GONE);
        helpview_image4.setVisibility(GONE);
    }

    /**
     * Updates the label right away and keeps the text so getHeading can return it.
     */
    public void setHeading(String helpview_heading_text) {
        this.helpview_heading_text = helpview_heading_text;
        helpview_heading.setText(this.helpview_heading_text);
    }

    public void setContents(String[] contents) {
        // The cases have no break, so a length of n fills slot n and then every lower slot; for
        // three strings, slots 3, 2 and 1 are set. An empty array, or one with more than four
        // entries, matches no case and shows nothing. Slots made visible by an earlier call are
        // not hidden again.
        switch(contents.length)
        {
            case 4:
                helpview_content_text4 = contents[3];
                helpview_content4.setText(helpview_content_text4);
                helpview_content4.setVisibility(VISIBLE);
            case 3:
                helpview_content_text3 = contents[2];
                helpview_content3.setText(helpview_content_text3);
                helpview_content3.setVisibility(VISIBLE);
            case 2:
                helpview_content_text2 = contents[1];
                helpview_content2.setText(helpview_content_text2);
                helpview_content2.setVisibility(VISIBLE);
            case 1:
                helpview_content_text1 = contents[0];
                helpview_content1.setText(helpview_content_text1);
                helpview_content1.setVisibility(VISIBLE);
        }
    }

    public void setImages(int[] ids, int[] width, int[] height) {
        // Uses the same fall-through as setContents. width and height are read at the same indices
        // as ids, so each must hold at least ids.length entries. Otherwise an
        // ArrayIndexOutOfBoundsException is thrown after the higher slots have already been set.
        // The width parameter hides the width field here.
        switch(ids.length)
        {
            case 4:
                helpview_image_id4 = ids[3];
                helpview_image4.setImageResource(helpview_image_id4);
                // A minimum size is only a lower bound, so the image view may still be laid out
                // larger.
                helpview_image4.setMinimumWidth(width[3]);
                helpview_image4.setMinimumHeight(height[3]);
                helpview_image4.setVisibility(VISIBLE);
            case 3:
                helpview_image_id3 = ids[2];
                helpview_image3.setImageResource(helpview_image_id3);
                helpview_image3.setMinimumWidth(width[2]);
                helpview_image3.setMinimumHeight(height[2]);
                helpview_image3.setVisibility(VISIBLE);
            case 2:
                helpview_image_id2 = ids[1];
                helpview_image2.setImageResource(helpview_image_id2);
                helpview_image2.setMinimumWidth(width[1]);
                helpview_image2.setMinimumHeight(height[1]);
                helpview_image2.setVisibility(VISIBLE);
            case 1:
                helpview_image_id1 = ids[0];
                helpview_image1.setImageResource(helpview_image_id1);
                helpview_image1.setMinimumWidth(width[0]);
                helpview_image1.setMinimumHeight(height[0]);
                helpview_image1.setVisibility(VISIBLE);
        }

    }

    /**
     * Sizes each image from its own drawable instead of from arrays passed in by the caller. The
     * drawable's minimum width and height are divided by ratio and passed through applyDimension
     * with COMPLEX_UNIT_PX, which returns pixel values unchanged. The result is then truncated to
     * int, so a 500 by 250 px drawable gives a 200 by 100 px slot.
     */
    public void setImages(int[] ids) {
        switch(ids.length)
        {
            case 4:
                helpview_image_id4 = ids[3];
                Drawable drawable4= getResources().getDrawable(helpview_image_id4);
                helpview_image4.setImageDrawable(drawable4);
                int width4 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, drawable4.getMinimumWidth()/ratio, getResources().getDisplayMetrics());
                int height4 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, drawable4.getMinimumHeight()/ratio, getResources().getDisplayMetrics());
                // These fixed-size LinearLayout params replace the image's existing layout params,
                // and requestLayout then asks for a new layout pass that uses them.
                helpview_image4.setLayoutParams(new LinearLayout.LayoutParams(width4, height4));
                helpview_image4.requestLayout();
                helpview_image4.setVisibility(VISIBLE);
            case 3:
                helpview_image_id3 = ids[2];
                // Slots 1 to 3 load the drawable only to measure it and then set the image again
                // by resource id, while slot 4 displays the drawable it already loaded.
                Drawable drawable3= getResources().getDrawable(helpview_image_id3);
                helpview_image3.setImageResource(helpview_image_id3);
                int width3 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, drawable3.getMinimumWidth()/ratio, getResources().getDisplayMetrics());
                int height3 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, drawable3.getMinimumHeight()/ratio, getResources().getDisplayMetrics());
                helpview_image3.setLayoutParams(new LinearLayout.LayoutParams(width3, height3));
                helpview_image3.requestLayout();
                helpview_image3.setVisibility(VISIBLE);
            case 2:
                helpview_image_id2 = ids[1];
                Drawable drawable2= getResources().getDrawable(helpview_image_id2);
                helpview_image2.setImageResource(helpview_image_id2);
                int width2 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, drawable2.getMinimumWidth()/ratio, getResources().getDisplayMetrics());
                int height2 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, drawable2.getMinimumHeight()/ratio, getResources().getDisplayMetrics());
                helpview_image2.setLayoutParams(new LinearLayout.LayoutParams(width2, height2));
                helpview_image2.requestLayout();
                helpview_image2.setVisibility(VISIBLE);
            case 1:
                helpview_image_id1 = ids[0];
                Drawable drawable1= getResources().getDrawable(helpview_image_id1);
                helpview_image1.setImageResource(helpview_image_id1);
                int width1 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, drawable1.getMinimumWidth()/ratio, getResources().getDisplayMetrics());
                int height1 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, drawable1.getMinimumHeight()/ratio, getResources().getDisplayMetrics());
                helpview_image1.setLayoutParams(new LinearLayout.LayoutParams(width1, height1));
                helpview_image1.requestLayout();
                helpview_image1.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the last text given to setHeading, or null if setHeading has never been called.
     */
    public String getHeading() {
        return helpview_heading_text;
    }
}
