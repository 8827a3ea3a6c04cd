/*
 * Renders one watched-video history row. The constructor inflates the layout and sizes the cover,
 * the text box and the delete button from the screen width. bindView fills them from a
 * WatchVideoRecordBean, and the click handlers either open the record's link or delete it.
 * Deleting goes through the injected DhDB, then refreshes the owning DbBeanAdapter and closes the
 * swipe menu.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.video.model.WatchVideoRecordBean;

public class WatchVideoRecordDataView extends DataView<WatchVideoRecordBean>{

	@Inject
	DhDB db;
	@BindView(R.id.item)
	LinearLayout itemV;
	@BindView(R.id.pic)
	FrescoImageView picV;
	@BindView(R.id.video_pic_box)
	ViewGroup videoPicBoxv;
	@BindView(R.id.video_time)
	TextView videoTimeV;
	@BindView(net.duohuo.core.R.id.title)
	TextView titleV;
	@BindView(R.id.source)
	TextView sourceV;
	@BindView(R.id.view_box)
	ViewGroup viewBoxV;
	@BindView(R.id.delete)
	TextView deleteV;
	@BindView(R.id.swipe_menu_layout)
	SwipeMenuLayout swipeMenuLayoutV;

	public WatchVideoRecordDataView(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.watch_video_record_item, null);
		setView(view);
		//视频封面尺寸按屏幕宽度计算
		int videoPicBoxWidth = IUtil.getDisplayWidth() * 102 / 320;
		ViewGroup.LayoutParams  videoPicLp = videoPicBoxv.getLayoutParams();
		videoPicLp.width =  videoPicBoxWidth;
		// Integer math on a 1080 px width gives a box width of 1080*102/320 = 344 and a height of
		// 344*72/102 = 242. The text box is then 242 high, and the delete button is 242 high by
		// 242*83/87 = 230 wide.
		videoPicLp.height = videoPicBoxWidth * 72 / 102;
		videoPicBoxv.setLayoutParams(videoPicLp);

		ViewGroup.LayoutParams  viewBoxLp = viewBoxV.getLayoutParams();
		viewBoxLp.height = videoPicLp.height;
		viewBoxV.setLayoutParams(viewBoxLp);

		ViewGroup.LayoutParams  deleteVLp = deleteV.getLayoutParams();
		deleteVLp.height = viewBoxLp.height;
		deleteVLp.width = deleteVLp.height * 83 / 87;
		deleteV.setLayoutParams(deleteVLp);
	}

	@Override
	public void bindView(WatchVideoRecordBean data) {
		picV.loadView(data.getPicUrl(), R.color.image_def);
		titleV.setText(data.getTitle());
		sourceV.setText(data.getDesc());
		videoTimeV.setText(TimerUtils.getTime(data.getVideoTime()));
	}

	@OnClick(R.id.item)
	public void itemClick() {
		// Skips the jump when no bean has been bound yet.
		if(getData() != null) {
			UrlScheme.toUrl(getContext(), getData().link);
		}
	}

	@OnClick(R.id.delete)
	public void deleteClick() {
		// With no injected database the click does nothing. Otherwise the adapter must be a
		// DbBeanAdapter or the cast throws, and refresh is called only after the delete.
		if (db != null) {
			db.delete(getData());
			((DbBeanAdapter)getAdapter()).refresh();
			swipeMenuLayoutV.quickClose();
		}
	}

}
