/*
 * Shows a credit-score dial for a score and grade passed in the launching intent, and lets the
 * user share a link that carries both. onCreate binds the views and reads the extras. initDial
 * then configures the dial and finishes the share URL before the share button can be tapped, and
 * showSharePopup reuses one popup built from that URL. The dial's needle animation starts half a
 * second after setup, and a page-view event is tracked once per creation.
 */
package com.fenvetix.dorledex.activity.kaola;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.fenvetix.platform.statistic.PublicToEvent;
import com.fenvetix.platform.statistic.DorledexStatisticManager;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.messagecenter.MessageDao;
import com.fenvetix.dorledex.common.PerfectClickListener;
import com.fenvetix.dorledex.component.KaoLaCreditView;
import com.belrivio.common.ui.component.NavigationBar;

import app.shop.core.share.SharePopup;

import java.util.ArrayList;

public class KaoLaCreditActivity extends AppBaseActivity {

    private int score;
    private final String title = "考拉信用分";
    /**
     * Ends with "?" so initDial can append the query directly; for example score=620&grade=B gives
     * "...koalaScore.html?score=620&grade=B".
     */
    private String scoreUrl = "http://download.payapp.example/mobile/koalaScore/koalaScore.html?";
    /**
     * Nine labels against the ten values in scoreThresholds; both arrays are handed to the dial in
     * their listed order.
     */
    private final String[] gradeLabels = { "C", "CC", "CCC", "B", "BB",
            "BBB", "A", "AA", "AAA" };
    private final int[] scoreThresholds = { 300, 399, 449, 499, 549, 599,
            649, 699, 749, 850 };

    private KaoLaCreditView creditView;
    private RelativeLayout creditContainer;
    /**
     * Default grade, kept when the intent has no "grade" extra.
     */
    private String grade = "C";
    private Button shareButton;
    private SharePopup sharePopup;

    private MessageDao messageDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaola_credit);
        creditView = (KaoLaCreditView) findViewById(R.id.kaolaView);
        shareButton = (Button) findViewById(R.id.btnShare);
        creditContainer = (RelativeLayout) findViewById(R.id.rl_kaola);
        messageDao = new MessageDao();
        if (getIntent() != null) {
            // A missing "score" extra falls back to the value MessageDao supplies for this
            // context.
            score = getIntent().getIntExtra("score",
                    MessageDao.getDefaultScore(context));
            // The hasExtra check keeps the default "C" when the key is absent, but a key present
            // with a null value still overwrites it.
            grade = getIntent().hasExtra("grade") ? getIntent().getStringExtra("grade") : grade;
        }
        // initDial must run before any share tap because it completes scoreUrl, which the share
        // popup reads.
        initDial();
        setListener();
        initPoint();
    }

    private void initPoint() {
        PublicToEvent.trackEvent(DorledexStatisticManager.KAOLA_CREDIT_PAGE, context);
    }

    private void setListener() {
        navigationBar.setOnNavBarClickListener(new NavigationBar.OnNavBarClickListener() {
            @Override
            public void onNavBarItemClick(NavigationBar.NavigationBarItem navigationBarItem) {
                if (navigationBarItem == NavigationBar.NavigationBarItem.back) {
                    finish();
                }
            }
        });
        shareButton.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                showSharePopup();
            }
        });
    }

    /**
     * 自定义分享弹窗
     */
    private void showSharePopup() {
        // Built once and reused, so the URL and text captured here stay fixed for the activity's
        // life.
        if (sharePopup == null) {
            sharePopup = new SharePopup(KaoLaCreditActivity.this,
                    creditContainer, scoreUrl, "你的考拉信用分是多少？快来收款宝测一测吧！",
                    1);
        }
        sharePopup.show();

        // Dims the window while the popup is up, and the dismiss listener restores full opacity;
        // setting the listener again on each show replaces the previous one.
        setWindowAlpha(0.5f);
        sharePopup
                .setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        setWindowAlpha(1f);
                    }
                });

    }

    private void initDial() {
        navigationBar.setTitle(title);
        // Appends to the field, so calling this more than once would repeat the query; onCreate
        // calls it once.
        scoreUrl += "score=" + score + "&grade=" + grade;

        // A 270-degree sweep starting at 135 degrees is passed as is, and the view interprets both
        // values.
        creditView.setAngle(270);
        creditView.setStartAngle(135);

        ArrayList<Integer> scoreDatas = new ArrayList<Integer>();
        for (int scoreThreshold : scoreThresholds) {
            scoreDatas.add(scoreThreshold);
        }
        this.creditView.setFigureDatas(scoreDatas);

        ArrayList<String> levelDatas = new ArrayList<String>();
        for (String gradeLabel : gradeLabels) {
            levelDatas.add(gradeLabel);
        }
        this.creditView.setLevelDatas(levelDatas);
        this.creditView.setDialPer(5);
        this.creditView.setLable("信用等级");

        // Posting on the view runs the animation on the UI thread 500 ms later, after the
        // configuration above.
        creditView.postDelayed(new Runnable() {

            @Override
            public void run() {

                creditView.animateToValue(score);
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
