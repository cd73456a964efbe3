/*
 * Shows a share dialog with progress counters read from the UserSaveDate store and offers two
 * actions: opening OpenShareDialog, or loading and playing a reward video through
 * MTGRewardVideoHandler. Clicking either action dismisses this dialog, and dismiss also
 * unregisters the connectivity receiver that initHandler registers. The counters come from keys
 * the presenter's login callback writes (adtime, adalltime, invitorcnt, incitorallcnt,
 * sharecontent), and setData re-reads only the ad pair. The reward listener plays the video once
 * it has loaded, and shows a MyappDialog when the viewer closes it early.
 */
package com.ellatra.aoquwawa.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.videocommon.download.NetStateOnReceive;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.user.UserSaveDate;

public class GameShareDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "RewardActivity";

    private MTGRewardVideoHandler mMTGRewardVideoHandler; //视频激励
    /**
     * Unit id passed to the MTGRewardVideoHandler constructor; mRewardId and mUserId go to show()
     * once a video has loaded.
     */
    private String mRewardUnitId = "56501";             //广告位
    private String mRewardId = "12817";                   //激励ID
    /**
     * Replaced by the stored userid in onVideoLoadSuccess just before show is called.
     */
    private String mUserId = "123";
    /**
     * Null whenever no connectivity receiver is registered. initHandler registers one only when
     * this is null, and dismiss unregisters and clears it, which keeps the register and unregister
     * calls paired.
     */
    private NetStateOnReceive mNetStateOnReceive;

    private Dialog mDialog;
    /**
     * Used to create child dialogs and to register receivers. initHandler casts it to Activity, so
     * the dialog must be built with an Activity context for the reward video to start.
     */
    private Context mContext;
    private TextView mTvContent;
    private TextView mTvShareCoins1;
    private TextView mTvShareCoins;
    private TextView mTvShareCoins1_qian;
    private TextView mTvShareCoins_qian;

    public GameShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gameshare);
        mTvContent = findViewById(R.id.dialog_tv_content);
        mTvShareCoins1 = findViewById(R.id.dialog_tv_sharecoins1);
        mTvShareCoins1_qian = findViewById(R.id.dialog_tv_sharecoins1_qian);
        mTvShareCoins = findViewById(R.id.dialog_tv_sharecoins);
        mTvShareCoins_qian = findViewById(R.id.dialog_tv_sharecoins_qian);

        // Each counter is shown as a pair of views: the current count alone, and the total with a
        // leading slash. For example, adtime "2" and adalltime "5" give "2" and "/5". The
        // empty-string prefix turns a null value into the text "null" rather than passing null to
        // setText.
        mTvShareCoins.setText("/" + UserSaveDate.getSaveDate().getDate("adalltime"));
        mTvShareCoins_qian.setText("" + UserSaveDate.getSaveDate().getDate("adtime"));

        mTvShareCoins1.setText("/" + UserSaveDate.getSaveDate().getDate("incitorallcnt"));
        mTvShareCoins1_qian.setText(UserSaveDate.getSaveDate().getDate("invitorcnt"));

        mTvContent.setText("" + UserSaveDate.getSaveDate().getDate("sharecontent"));
        findViewById(R.id.dialog_iv_share).setOnClickListener(this);
        findViewById(R.id.dialog_iv_sharecircle).setOnClickListener(this);
        findViewById(R.id.dialog_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The values are compared as strings, so the video button hides only when both stored
        // texts match exactly. For example, adtime "5" and adalltime "5" hide it, while "4" and
        // "5" keep it visible.
        if (UserSaveDate.getSaveDate().getDate("adtime").equals(UserSaveDate.getSaveDate().getDate("adalltime"))) {
            findViewById(R.id.dialog_iv_sharecircle).setVisibility(View.GONE);
        }
    }

    /**
     * Created on the first incomplete ad view and reused for later ones.
     */
    private MyappDialog myappDialog;

    /**
     * Refreshes only the ad counters, leaving the invite counters and the video button's
     * visibility as onCreate set them. onCreate must have run first so that the views are bound.
     */
    public void setData() {
        mTvShareCoins.setText("/" + UserSaveDate.getSaveDate().getDate("adalltime"));
        mTvShareCoins_qian.setText("" + UserSaveDate.getSaveDate().getDate("adtime"));
    }

    /**
     * Created lazily on the first share click and reused afterwards.
     */
    OpenShareDialog openShareDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_iv_share:
                if (openShareDialog == null) {
                    openShareDialog = new OpenShareDialog(mContext, R.style.dialog_bottom_to_center_fullscreen
                    );
                }
                openShareDialog.show();
                dismiss();
                break;
            case R.id.dialog_iv_sharecircle:
                // initHandler builds a fresh handler on each click, then load starts fetching, and
                // playback happens later in onVideoLoadSuccess. The dismiss that follows
                // unregisters the receiver initHandler just registered, while the handler stays
                // referenced by the field.
                initHandler();
                mMTGRewardVideoHandler.load();
                dismiss();
                break;
        }
    }

    /**
     * Registers the connectivity receiver if none is registered, then replaces
     * mMTGRewardVideoHandler with a new handler bound to mRewardUnitId and attaches the listener.
     * Any exception, including a failed Activity cast, is caught and printed.
     */
    private void initHandler() {
        try {
            if (mNetStateOnReceive == null) {
                mNetStateOnReceive = new NetStateOnReceive();
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                mContext.registerReceiver(mNetStateOnReceive, filter); //注册可变的广播接收器
            }
            mMTGRewardVideoHandler = new MTGRewardVideoHandler((Activity) mContext, mRewardUnitId);
            mMTGRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {

                @Override
                public void onVideoLoadSuccess(String s) {
                    Log.e(TAG, "onVideoLoadSuccess:" + Thread.currentThread());
                    // Plays only when the handler reports ready. The user id is read from the
                    // store at this point, so it reflects the most recent login.
                    if (mMTGRewardVideoHandler.isReady()) {
                        mUserId = UserSaveDate.getSaveDate().getDate("userid");
                        mMTGRewardVideoHandler.show(mRewardId, mUserId);
                    }
                }

                @Override
                public void onVideoLoadFail(String errorMsg) {
                    Log.e(TAG, "onVideoLoadFail errorMsg:" + errorMsg);
                    //视频加载失败  错误信息msg
                }

                @Override
                public void onShowFail(String errorMsg) {
                    Log.e(TAG, "onShowFail=" + errorMsg);
                    //视频播放错误回调信息
                }

                @Override
                public void onAdShow() {
                    Log.e(TAG, "onAdShow");
                }

                @Override
                public void onAdClose(boolean isCompleteView, String RewardName, float RewardAmout) {
                    Log.e(TAG, "onAdClose rewardinfo :RewardName:" + RewardName + "RewardAmout:" + RewardAmout + " isCompleteView：" + isCompleteView);
                    // A completed view produces no dialog here. An early close shows the notice
                    // dialog, which tells the user that no coins are given.
                    if (!isCompleteView) {
                        if (myappDialog == null) {
                            myappDialog = new MyappDialog(mContext, R.style.dialog, "您的广告并没有看完哟，不能得币", mContext.getResources()
                                    .getString(R.string.cancel), mContext.getResources().getString(R.string.complete));
                        }
                        myappDialog.show();
                    }
                    //视频关闭
                }

                @Override
                public void onVideoAdClicked(String s) {
                    Log.e(TAG, "onVideoAdClicked");
                    //视频点击回调
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Also unregisters the network receiver.
     */
    @Override
    public void dismiss() {
        // The parent dismiss runs first. The receiver cleanup is wrapped in a try because
        // unregisterReceiver throws if the receiver is not registered.
        super.dismiss();
        try {
            if (mDialog != null) {
                mDialog = null;
            }
            if (mNetStateOnReceive != null) {
                mContext.unregisterReceiver(mNetStateOnReceive);   //销毁网络变化监听
                // Clearing the field lets the next initHandler call register a new receiver.
                mNetStateOnReceive = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
