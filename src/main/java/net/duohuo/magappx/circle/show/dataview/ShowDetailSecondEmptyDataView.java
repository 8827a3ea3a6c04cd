/*
 * Shows or hides a fixed empty-comments placeholder in the show detail: null data hides the box,
 * and any non-null item, whatever its content, shows it with a set text and a sofa image.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class ShowDetailSecondEmptyDataView extends DataView{

     @BindView(R.id.second_empty)
     View emptyBoxV;
     @BindView(R.id.second_empty_text)
     TextView  emptyTextV;
     @BindView(R.id.second_empty_image)
     ImageView emptyImageV;
    public ShowDetailSecondEmptyDataView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout parameters on the XML root are not applied at
        // inflation.
        View view = inflater.inflate(R.layout.show_detail_empty, null);
        setView(view);
    }

    @Override
    public void bindView(Object data) {
        if(data==null){
            emptyBoxV.setVisibility(View.GONE);
            return ;
        }
        emptyBoxV.setVisibility(View.VISIBLE);
        emptyTextV.setText("暂无评论，快抢沙发");
        emptyImageV.setImageResource(R.drawable.sofa_show_detail_empty);
    }
}
