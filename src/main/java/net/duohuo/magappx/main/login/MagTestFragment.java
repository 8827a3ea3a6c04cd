/*
 * Shows a two-column staggered grid filled with locally generated sample cards, with
 * pull-to-refresh and load-more. Every load (first display, refresh or load-more) starts a
 * background thread that sleeps one second and then posts message -1 to a Handler. The Handler
 * builds up to ten items on the thread that created it and appends them to the adapter. A static
 * counter caps the total at 34 items, and load-more marks the end once the cap is reached.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;

public class MagTestFragment extends TabFragment {


  /**
   * Pages arrive as 10, 10, 10 and then 4. After the fourth load the counter equals 34, and the
   * next load-more sets no-more instead of requesting.
   */
  private static final int TOTAL_COUNTER = 34;

  private static final int REQUEST_COUNT = 10;
  /**
   * Static, so the count is shared by every instance of this fragment. It is reset only by
   * pull-to-refresh.
   */
  private static int mCurrentCounter = 0;

  private MagScollerRecyclerView mRecyclerView = null;
  private DataAdapter mDataAdapter = null;
  /**
   * Created while the fragment is constructed, so it is tied to that thread's looper. Messages
   * posted from the worker thread are therefore handled there, not on the worker.
   */
  private PreviewHandler mHandler = new PreviewHandler(this);
  private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

  private boolean isRefresh = false;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated with a null parent, so the root's layout params are not taken from the container.
    return inflater.inflate(R.layout.mag_test_fragment, null);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so getView() already returns the inflated layout.
    mRecyclerView= (MagScollerRecyclerView)getView().findViewById(R.id.list);
    mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
    mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
    mRecyclerView.setPullRefreshEnabled(true);

    mDataAdapter = new DataAdapter(getActivity());
    // The plain adapter is wrapped so the refresh header and loading footer can be added around
    // the data items. Data changes are announced through this wrapper.
    mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
    mRecyclerView.setAdapter(mLRecyclerViewAdapter);

    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    mRecyclerView.setLayoutManager(layoutManager);

    mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh() {
        // The counter and the adapter are both emptied before requesting, because the Handler
        // numbers new items from the adapter's current item count.
        mCurrentCounter = 0;
        mDataAdapter.clear();
        requestData();
      }
    });
    mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        if (mCurrentCounter < TOTAL_COUNTER) {
          requestData();
        }else{
          //the end
          mRecyclerView.setNoMore(true);
        }
      }
    });


    // Loads the first page straight away, without waiting for a pull.
    requestData();
  }


  private void addItems(ArrayList<ItemModel> list) {
    mDataAdapter.addAll(list);
    // Counts what was actually added, so the short final page of 4 items brings the counter to
    // exactly 34.
    mCurrentCounter += list.size();
  }

  private void notifyDataSetChanged() {
    mLRecyclerViewAdapter.notifyDataSetChanged();
  }

  //模拟请求网络
  private void requestData() {

    // A new thread is started on every call, and overlapping calls are not prevented. If the sleep
    // is interrupted, the trace is printed and the message is still sent.
    new Thread() {
      @Override
      public void run() {
        super.run();
        try {
          Thread.sleep(1000);

        } catch (InterruptedException e) {
          e.printStackTrace();
        }

        // -1 is the what code that the Handler treats as the arrival of a new page.
        mHandler.sendEmptyMessage(-1);
      }
    }.start();
  }


  private class DataAdapter extends ListBaseAdapter<ItemModel> {

    public DataAdapter(Context context) {
      super(context);
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_staggeredgrid_card;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
      FrescoImageView img = (FrescoImageView)holder.getView(R.id.pic);

      // Every card shows the same drawable, whatever its position.
      img.setImageResource(R.drawable.android_welcome_1);

      TextView content = (TextView)holder.getView(R.id.content);
      final ItemModel item = mDataList.get(position);

    }
  }


  private class PreviewHandler extends Handler {

    private WeakReference<MagTestFragment> ref;

    PreviewHandler(MagTestFragment activity) {
      ref = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      MagTestFragment activity = ref.get();
      switch (msg.what) {
        case -1:
          // New ids continue from the current item count. For example, with 30 items shown, i =
          // 0..3 adds ids 30..33, and at i = 4 the check 4 + 30 >= 34 stops the loop.
          int currentSize = activity.mDataAdapter.getItemCount();
          ArrayList<ItemModel> list = new ArrayList<>();
          for (int i = 0; i < REQUEST_COUNT; i++) {
            if (list.size() + currentSize >= TOTAL_COUNTER) {

              break;
            }
            ItemModel item = new ItemModel();
            item.id = currentSize + i;
            item.title = "item" + item.id;
            // nextInt(1000) gives 0..999. Values below 100 become 400..499, so heights always fall
            // between 100 and 999.
            item.height = new Random().nextInt(1000);
            if (item.height < 100) {
              item.height += 400;
            }
            list.add(item);
          }

          activity.addItems(list);

          // Tells the list that the pending refresh or load has finished, passing the page size.
          activity.mRecyclerView.refreshComplete(REQUEST_COUNT);

          break;
        case -2:
          activity.notifyDataSetChanged();
          break;

        // Ends the pending load and installs a reload hook that repeats requestData() when the
        // list's error view asks for it.
        case -3:
          activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
          activity.notifyDataSetChanged();

          activity.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
              //you can do the load again
              requestData();
            }
          });
          break;
      }

    }
  }

}
