/*
 * Shows the details of one red packet passed in the intent: the sender's avatar and name, the
 * message, a summary line, the current user's share and the list of receivers. initView reads the
 * type and the RedPacketHistoryEntivity extra, sets up the list adapter and calls
 * getRedPacketHistory. That method copies the receivers into a field and picks the summary text
 * and view visibility by type, status, packet type and whether the current user sent or received
 * the packet. It then hands the list to the adapter. Type 0 handles a single-amount packet, and
 * any other type compares the receiver count with the packet's count.
 */
package com.yx.talk.view.activitys.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.RedPacketHistoryEntivity;
import com.base.baselib.entry.RedPacketUserEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.kwad.sdk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.activitys.user.pay.MyWalletDetailsActivity;
import com.yx.talk.view.adapters.RedPackageDetailsAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RedPackageDetailsActivity extends BaseActivity {
  @BindView(R.id.activity_red_package_details)
  RelativeLayout activityRedPackageDetails;
  @BindView(R.id.pre_v_back)
  View preVBack;
  @BindView(R.id.tvisget)
  TextView tvisget;
  @BindView(R.id.recycler_view)
  RecyclerView mListView;
  @BindView(R.id.alreadyGetCount)
  TextView alreadyGetCount;
  @BindView(R.id.headImg)
  ImageView headImg;
  @BindView(R.id.nickName)
  TextView nickName;
  @BindView(R.id.money)
  TextView money;
  @BindView(R.id.text_view)
  TextView textView;
  @BindView(R.id.pre_tv_title)
  TextView preTvTitle;

  /**
   * The receivers shown in the list. getRedPacketHistory fills it once and may mark the largest
   * share before passing it to the adapter.
   */
  private List<RedPacketUserEntivity> redPacketUserEntivities = new ArrayList<RedPacketUserEntivity>();
  private RedPackageDetailsAdapter adapter;
  private RedPacketHistoryEntivity redPacketHistoryEntivity;
  @BindView(R.id.red_bag)
  TextView redBag;
  @BindView(R.id.scroll_view)
  ScrollView scrollView;
  @BindView(R.id.txt_pin)
  TextView txt_pin;
  @BindView(R.id.right)
  ImageView right;
  /**
   * Intent extra: 0, the default, selects the single-amount summary, and any other value selects
   * the multi-receiver summary.
   */
  private int type = 0;

  @Override
  public int getContentViewId() {
    return R.layout.activity_red_package_details;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    preTvTitle.setText(getResources().getString(R.string.red_packet_details));
    type = getIntent().getIntExtra("type", 0);
    // The extra stored under this key is the whole history object; getRedPacketHistory
    // dereferences it, so it must be present.
    redPacketHistoryEntivity = (RedPacketHistoryEntivity) getIntent().getSerializableExtra("redPacketId");
    adapter = new RedPackageDetailsAdapter(this);
    mListView.setLayoutManager(new LinearLayoutManager(this));

    mListView.setAdapter(adapter);
    getRedPacketHistory();

    // Keeps the scroll view at its top after the content has been filled.
    scrollView.scrollTo(0, 0);
    redBag.setOnClickListener(new View.OnClickListener() {


      @Override
      public void onClick(View v) {
        startActivity(MyWalletDetailsActivity.class);
      }
    });
  }

  private void getRedPacketHistory() {
    ImageLoader.loadImage(this, redPacketHistoryEntivity.getRedPacket().getHeadUrl(), headImg);
    redPacketUserEntivities.addAll(redPacketHistoryEntivity.getRedPacketHistory());

    if (type==0) {
      // No receivers yet: status "1" uses the wait-for-others text, and any other status uses the
      // overtime-back text; in both cases the amount and the wallet link are hidden.
      if (redPacketUserEntivities == null||redPacketUserEntivities.size()==0) {
        if ("1".equals(redPacketHistoryEntivity.getRedPacket().getStatus())) {
          alreadyGetCount.setText(getString(R.string.red_package_money)+redPacketHistoryEntivity.getRedPacket().getRedPacketAmount()+getString(R.string.yuan_wait_other_receive));
          money.setVisibility(View.GONE);
          redBag.setVisibility(View.GONE);
        } else {
          alreadyGetCount.setText( getString(R.string.red_package_money)+redPacketHistoryEntivity.getRedPacket().getRedPacketAmount()+getString(R.string.yuan_already_overtime_back));
          money.setVisibility(View.GONE);
          redBag.setVisibility(View.GONE);
        }
      }else{
        alreadyGetCount.setText(getString(R.string.one_red_package_common)+redPacketHistoryEntivity.getRedPacket().getRedPacketAmount()+getString(R.string.yuan));
        // User ids are compared as strings, so appending an empty string turns the current id into
        // text. The sender sees neither the amount nor the received hint.
        if (redPacketHistoryEntivity.getRedPacket().getUserId().equals(ChatUtils.getCurrentUserId()+"")) {
          money.setVisibility(View.GONE);
          tvisget.setVisibility(View.GONE);
        }else{

          money.setText(redPacketHistoryEntivity.getRedPacket().getRedPacketAmount());
          money.setVisibility(View.VISIBLE);
          redBag.setVisibility(View.VISIBLE);
          tvisget.setVisibility(View.VISIBLE);
        }
      }
    }else {

      int redPacketCount;
      String redpacketCovent = redPacketHistoryEntivity.getRedPacket().getRedPacketCount();
      if (redPacketUserEntivities == null) {
        redPacketCount = 0;
      } else {
        redPacketCount = redPacketUserEntivities.size();
      }
      boolean isGet = false;

      // The packet amount. For packet type "1" it is the whole sum; otherwise the summaries
      // multiply it by the count, e.g. amount 2 and count 5 show a total of 10.
      double totalPrice = Double.parseDouble(redPacketHistoryEntivity.getRedPacket().getRedPacketAmount());

      if (redPacketHistoryEntivity.getRedPacket().getRedPacketType().equals("1")) {
        txt_pin.setVisibility(View.VISIBLE);
      }
      double usePrice = 0;
      // This local double shadows the money TextView, which is why the loop writes the text
      // through this.money.
      double money = 0;
      int pos = 0;
      // One pass sums all claimed amounts into usePrice and finds the largest share and its index
      // pos, keeping the first on ties because the comparison is strict. It also shows the current
      // user's amount if they are among the receivers.
      if (redPacketUserEntivities != null && redPacketCount > 0) {
        for (int i = 0; i < redPacketCount; i++) {
          if (redPacketUserEntivities.get(i).getUserId().equals(ChatUtils.getCurrentUserId() + "")) {
            isGet = true;
            this.money.setText(redPacketUserEntivities.get(i).getAmount());
          }
          usePrice += Double.parseDouble(redPacketUserEntivities.get(i).getAmount());
          if (money < Double.parseDouble(redPacketUserEntivities.get(i).getAmount())) {
            money = Double.parseDouble(redPacketUserEntivities.get(i).getAmount());
            pos = i;
          }
        }
      }

      // The packet is fully claimed once the receiver count reaches the packet's count; that count
      // text is parsed as an integer.
      if (redPacketUserEntivities != null && redPacketUserEntivities.size() >= Integer.parseInt(redpacketCovent)) {
        if (redPacketHistoryEntivity.getRedPacket().getUserId().equals(ChatUtils.getCurrentUserId() + "")) {
          // The packet's time text is parsed as a long and formatted by ChatUtils.formatDuration
          // for the text showing how long claiming took.
          long time = Long.parseLong(redPacketHistoryEntivity.getTime());
          if ("1".equals(redPacketHistoryEntivity.getRedPacket().getRedPacketType())) {
            alreadyGetCount.setText(redpacketCovent + getString(R.string.entrie_red_package_common) + totalPrice
                + getString(R.string.yuan) + "，" + ChatUtils.formatDuration(time) + getString(R.string.kill_and_loot));
          } else {
            alreadyGetCount.setText(redpacketCovent + getString(R.string.entrie_red_package_common) + totalPrice * (Integer.parseInt(redpacketCovent))
                + getString(R.string.yuan) + "，" + ChatUtils.formatDuration(time) + getString(R.string.kill_and_loot));

          }

        }  else {
          redBag.setVisibility(View.VISIBLE);
          long time = Long.parseLong(redPacketHistoryEntivity.getTime());

          alreadyGetCount.setText(redpacketCovent + getString(R.string.entrie_red_package) +ChatUtils.formatDuration(time)+ getString(R.string.kill_and_loot) );

        }
        // Only for packet type "1" once fully claimed: the receiver at pos is flagged with isZui
        // "1", and no other index is changed.
        if ("1".equals(redPacketHistoryEntivity.getRedPacket().getRedPacketType()) && redPacketUserEntivities != null && redPacketCount > 0) {
          for (int i = 0; i < redPacketCount; i++) {
            if (i==pos){
              RedPacketUserEntivity redPacketUserEntivity = redPacketUserEntivities.get(i);
              redPacketUserEntivity.setIsZui("1");
              redPacketUserEntivities.set(i,redPacketUserEntivity);
            }
          }
        }
      } else {

        if (redPacketHistoryEntivity.getRedPacket().getUserId().equals(ChatUtils.getCurrentUserId() + "")) {
          if ("1".equals(redPacketHistoryEntivity.getRedPacket().getRedPacketType())) {
            // The remaining amount, e.g. a total of 10 with 3.5 claimed gives 6.5, shown as 6.50
            // by the two-decimal format.
            double receiveRedbag = totalPrice - usePrice;
            String getRedbag = String.valueOf(new DecimalFormat("0.00").format(receiveRedbag));
            alreadyGetCount.setText(getResources().getString(R.string.already_receive) + redPacketCount + "/" + redpacketCovent +
                getString(R.string.entrie_common) + totalPrice + getString(R.string.yuan_surplus) + getRedbag + getString(R.string.yuan));

          } else {
            // For other packet types the amount is per share, e.g. count 5 and amount 2 with 4
            // claimed leave 5 * 2 - 4 = 6, shown as 6.00.
            double receiveRedbag = Integer.parseInt(redpacketCovent) * totalPrice - usePrice;
            String getRedbag = String.valueOf(new DecimalFormat("0.00").format(receiveRedbag));
            alreadyGetCount.setText(getResources().getString(R.string.already_receive) + redPacketCount + "/" + redpacketCovent +
                getString(R.string.entrie_common)+ totalPrice*(Integer.parseInt(redpacketCovent))+ getString(R.string.yuan_surplus) + getRedbag + getString(R.string.yuan));
          }
        } else {
          redBag.setVisibility(View.VISIBLE);
          alreadyGetCount.setText(getResources().getString(R.string.already_receive) + redPacketCount + "/" + redpacketCovent
              + getString(R.string.entrie));
        }
      }
      // A receiver who is the current user sees the wallet link and the received hint. Otherwise
      // only the hint is hidden, and the link keeps whatever the branches above set.
      if (isGet) {
        redBag.setVisibility(View.VISIBLE);
        tvisget.setVisibility(View.VISIBLE);
      } else {
        tvisget.setVisibility(View.GONE);
      }
    }
    // Holds the sender's user id. A friend is shown under their friend display name, and anyone
    // else under the name stored on the packet.
    String groupType = redPacketHistoryEntivity.getRedPacket().getUserId();
    String name;
    if (ChatUtils.isFriend(Long.parseLong(groupType))){
      name = ChatUtils.getFriendDisplayName(ChatUtils.findFriendInAll(redPacketHistoryEntivity.getRedPacket().getUserId()));
    } else {
      name = redPacketHistoryEntivity.getRedPacket().getName();
    }
    nickName.setText(name);
    textView.setText(redPacketHistoryEntivity.getRedPacket().getRedPacketContent());
    // The adapter receives the list only after any largest-share flag has been set.
    adapter.refresh(redPacketUserEntivities);
  }

  @OnClick(R.id.pre_v_back)
  public void onClick() {

    finishActivity();
  }

}
