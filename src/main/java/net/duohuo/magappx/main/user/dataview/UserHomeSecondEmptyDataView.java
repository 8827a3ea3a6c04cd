/*
 * Shows the empty state of a user's home page. With no UserInfo the whole box is hidden. When
 * privacy is 0, it shows a prompt whose text depends on whether the page belongs to the viewer,
 * and keeps the image invisible. Any other privacy value shows the privacy description from the
 * data together with a no-permission image.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.UserInfo;

public class UserHomeSecondEmptyDataView extends DataView<UserInfo> {
    @BindView(R.id.second_empty_image)
    ImageView emptyImageV;
    @BindView(R.id.second_empty_text)
    TextView emptyTextV;
    @BindView(R.id.second_empty)
    View emptyBoxV;
    public UserHomeSecondEmptyDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.second_empty, null));
    }

    @Override
    public void bindView(UserInfo data) {
        boolean empty = data == null;
        emptyBoxV.setVisibility(empty ? View.GONE :  View.VISIBLE);
        if(empty){
            return;
        }
        if(data.getPrivacy() == 0){
            if(data.isSelf()){
                emptyTextV.setText("快去发布你的第一条动态吧～");
            }else{
                emptyTextV.setText("ta很懒，还没有发布任何动态");
            }
            // INVISIBLE hides the image but keeps its space in the layout, unlike GONE.
            emptyImageV.setVisibility( View.INVISIBLE);
        }else {
            emptyTextV.setText(data.getPrivacyDes());
            emptyImageV.setVisibility( View.VISIBLE);
            emptyImageV.setImageResource(R.drawable.informpage_no_permission);
        }
    }
}
