/*
 * Stacks two children vertically and lets a vertical drag move them together, so the second panel
 * can slide up into view and back. scrollOffset, kept between -viewHeight and 0, is the one shared
 * position. dispatchTouchEvent changes it while dragging, the timer-driven handler steps it after
 * release, and onLayout places both children from it. The children's touch listeners set
 * touchedFirstPanel and atScrollTop, which later MOVE events read to decide whether the drag
 * belongs to this container. state 0 animates toward the second panel, 1 toward the first, and 2
 * is idle.
 */
package com.fenvetix.dorledex.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.login.LoginActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 可实现上下两个子view交互滑动的ViewGroup
 */
public class ScrollViewContainer extends RelativeLayout {
    /**
     * ViewGroup高度
     */
    private int viewHeight;

    /**
     * ViewGroup宽度
     */
    private int viewWidth;

    /**
     * 子View[0]
     */
    private View firstPanel;

    /**
     * 子View[1]
     */
    private View secondPanel;

    /**
     * ViewGroup是否可拖动
     */
    private boolean dragEnabled = false;

    /**
     * 上一次移动到的位置
     */
    private float lastTouchY;

    /**
     * 当前滑动的位移位置
     */
    private float scrollOffset;

    /**
     * 当前的状态
     */
    private int state = 2;

    /**
     * 当前面板所在的位置
     */
    private int panelPosition = 0;

    /**
     * 子View[1] 是否滚动到最顶部
     */
    private boolean atScrollTop;

    /**
     * 手势目标目前位于ViewGroup的子View[0]
     */
    private boolean touchedFirstPanel;

    /**
     * 计数器
     */
    private int gestureCounter;

    /**
     * 速度跟踪
     */
    private VelocityTracker velocityTracker;

    /**
     * Handler
     */
    private Handler handler;

    /**
     * 定时器
     */
    private MyTimer animTimer;

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化方法
     * 创建一个定时器
     */
    private void init() {
        // Bound to the looper of the thread running init, so ticks posted from the Timer thread
        // change the offset and layout on that thread.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                if (scrollOffset != 0) {
                    // Each tick moves the offset 6.5 px. With viewHeight 1000, going from -400 to
                    // -1000 takes 93 ticks, about 186 ms at 2 ms per tick.
                    if (state == 0) {
                        LoginActivity.cb(true);
                        scrollOffset -= 6.5;
                        // Clamping to exactly -viewHeight matters because the release code tests
                        // the rest positions with equality.
                        if (scrollOffset <= -viewHeight) {
                            scrollOffset = -viewHeight;
                            state = 2;
                            panelPosition = 1;
                            LoginActivity.ca(false);
                        }
                    } else if (state == 1) {
                        LoginActivity.cb(false);
                        scrollOffset += 6.5;
                        if (scrollOffset >= 0) {
                            scrollOffset = 0;
                            state = 2;
                            panelPosition = 0;
                            LoginActivity.ca(true);
                        }
                    } else {
                        // After arriving at -viewHeight the state is 2 while the offset is still
                        // nonzero, so the next tick stops the repeating task here.
                        animTimer.cancel();
                    }
                }

                requestLayout();
            }
        };

        animTimer = new MyTimer(handler);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled java.util.Timer cannot schedule again, so a fresh one is made after a
        // detach. A snap that the detach interrupted (state not 2) resumes from the current
        // offset.
        if (animTimer.timer == null) {
            animTimer.timer = new Timer();
            if (state != 2) {
                animTimer.schedule(2);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer is nulled so that onAttachedToWindow rebuilds it.
        animTimer.cancel();
        if (animTimer.timer != null) {
            animTimer.timer.cancel();
            animTimer.timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // 手势按下时的初始化
            case MotionEvent.ACTION_DOWN:
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                lastTouchY = ev.getY();
                // Resetting gestureCounter to 0 makes a new gesture eligible for dragging.
                velocityTracker.addMovement(ev);
                // 初始化计数器
                gestureCounter = 0;
                break;
            // With -1, neither drag branch nor the counting branch applies, so dragging stays off
            // until the next DOWN.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // 手势目前为多点触控 不拦截
                gestureCounter = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // 位于第一个面板时,拖动时让"返回"不可见
                if (panelPosition == 0) {
                    secondPanel.findViewById(R.id.iv_return).setVisibility(INVISIBLE);
                }
                // Both drag branches require gestureCounter 0. If the first MOVE does not qualify,
                // the counter rises and dragging stays off for that gesture.
                velocityTracker.addMovement(ev);
                // 记录手势是否合适
                if (touchedFirstPanel && panelPosition == 0 && gestureCounter == 0) {
                    // The offset follows the finger's delta. For example, moving from y 500 to 470
                    // adds -30.
                    scrollOffset += ev.getY() - lastTouchY;
                    if (scrollOffset > 0) {
                        scrollOffset = 0;
                        panelPosition = 0;
                    } else if (scrollOffset < -viewHeight) {
                        scrollOffset = -viewHeight;
                        panelPosition = 1;
                    }
                    // 如果当前位移大于临界值 拦截手势
                    if (scrollOffset < -8) {
                        // Past 8 px the event handed to the children becomes a cancel, so the
                        // ScrollView stops acting on the drag. The switch already ran on the
                        // original action.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                } else if (atScrollTop && panelPosition == 1 && gestureCounter == 0) {
                    scrollOffset += ev.getY() - lastTouchY;
                    if (scrollOffset < -viewHeight) {
                        scrollOffset = -viewHeight;
                        panelPosition = 1;
                    } else if (scrollOffset > 0) {
                        scrollOffset = 0;
                        panelPosition = 0;
                    }
                    // 如果当前位移小于临界值 拦截手势
                    if (scrollOffset > (8 - viewHeight)) {
                        // With viewHeight 1000 the threshold is -992, which is 8 px down from
                        // rest.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                } else if (gestureCounter >= 0) {
                    // 记录错误手势次数
                    gestureCounter++;
                }
                // 记录上一次手势位置
                lastTouchY = ev.getY();
                // 重新布局
                requestLayout();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 手势结束时判断应该停留的位置
                lastTouchY = ev.getY();
                velocityTracker.addMovement(ev);
                // Units are pixels per 700 ms, and a negative value means upward.
                velocityTracker.computeCurrentVelocity(700);
                float startVelocity = velocityTracker.getYVelocity();
                // A release exactly at a rest position starts no snap and keeps the tracker.
                if (scrollOffset != 0 && scrollOffset != -viewHeight) {
                    // With viewHeight 1000, a slow release at -500 snaps to the second panel and
                    // one at -499 snaps to the first. A fast upward fling at -200 still goes to
                    // the second panel.
                    if (Math.abs(startVelocity) < 500) {
                        if (scrollOffset <= -viewHeight / 2) {
                            state = 0;
                        } else if (scrollOffset > -viewHeight / 2) {
                            state = 1;
                        }
                    } else {
                        if (startVelocity < 0) {
                            state = 0;
                        } else {
                            state = 1;
                        }
                    }
                    // Replaces any running task with one that ticks every 2 ms.
                    animTimer.schedule(2);
                    try {
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            velocityTracker = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }

        //super 执行childView的dispatchTouchEvent(拦截MOVE)
        super.dispatchTouchEvent(ev);
        // Returning true regardless of the children keeps every event of the gesture coming here,
        // even after the children received a cancel.
        return true;
    }

    /**
     * 当布局改变的时候执行
     *
     * @param changed true/false
     * @param l       left
     * @param t       top
     * @param r       right
     * @param b       bottom
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 位移不超过ViewGroup高度
        if (-scrollOffset > viewHeight) scrollOffset = -viewHeight;
        // With a first panel 1000 tall and offset -250, the first panel spans -250 to 750 and the
        // second starts at 750. The (int) cast truncates -6.5 to -6.
        firstPanel.layout(0, (int) (scrollOffset), viewWidth,
                firstPanel.getMeasuredHeight() +
                        (int) scrollOffset);
        secondPanel.layout(0,
                firstPanel.getMeasuredHeight() +
                        (int) scrollOffset, viewWidth,
                firstPanel.getMeasuredHeight() +
                        (int) scrollOffset + secondPanel.getMeasuredHeight());
    }

    /**
     * 当测量大小的时候执行
     * 初始化时执行一次
     * RequestLayout时也执行一次
     *
     * @param widthMeasureSpec  宽度测量规格
     * @param heightMeasureSpec 高度测量规格
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Needs at least two children, which the listeners cast to ScrollView.
        firstPanel = getChildAt(0);
        secondPanel = getChildAt(1);
        secondPanel.setOnTouchListener(secondPanelTouchListener);
        firstPanel.setOnTouchListener(firstPanelTouchListener);
    }

    public OnTouchListener firstPanelTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ScrollView scrollView = (ScrollView) v;
            // This runs inside super.dispatchTouchEvent, after this container's switch, so the
            // flag counts from the next event. Returning false lets the ScrollView still scroll.
            touchedFirstPanel = true;

            return false;
        }
    };

    public OnTouchListener secondPanelTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 准备处理手势
            if (((ScrollView) v).getScrollY() == 0 && panelPosition == 1) {
                // It is true only while the ScrollView is unscrolled and the second panel is the
                // resting one.
                atScrollTop = true;
            } else {
                atScrollTop = false;
            }
            return false;
        }
    };

    //handler的执行方案,基于Timer
    class MyTimer {
        private Timer timer;

        private MyTask currentTask;

        private Handler handler;

        public MyTimer(Handler handler) {
            this.handler = handler;
            timer = new Timer();
        }

        /**
         * 设置间隔事件
         *
         * @param milSec 毫秒
         */
        public void schedule(long milSec) {
            // Keeps at most one stepping task, so repeated releases do not double the step rate.
            if (currentTask != null) {
                currentTask.cancel();
                currentTask = null;
            }
            currentTask = new MyTask(handler);
            // Starts with zero delay and repeats every milSec on the Timer's own thread.
            timer.schedule(currentTask, 0, milSec);
        }

        /**
         * 取消
         */
        public void cancel() {
            if (currentTask != null) {
                currentTask.cancel();
                currentTask = null;
            }
        }

        class MyTask extends TimerTask {
            private Handler handler;

            public MyTask(Handler handler) {
                this.handler = handler;
            }

            @Override
            public void run() {
                // Only posts a message. The offset changes inside the handler.
                handler.obtainMessage().sendToTarget();
            }
        }
    }
}
