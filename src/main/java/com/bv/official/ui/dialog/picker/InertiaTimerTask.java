/*
 * Drives one fling of a WheelView as a repeating timer task. Each run moves the wheel's total
 * scroll by a slice of the current velocity, keeps a non-looping wheel inside its item range,
 * eases the velocity toward zero by 20, and posts message 1000 to the wheel's handler. Once the
 * speed is 20 or less, it cancels the wheel's future and posts message 2000 instead.
 */
package com.bv.official.ui.dialog.picker;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {

    private final float mFirstVelocityY;

    private final WheelView mWheelView;
    private float mCurrentVelocityY;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        this.mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        int VELOCITY_FLING = 20;//防止过冲的最低速度


        // Integer.MAX_VALUE marks the first run. The start speed is capped at 2000 either way, so
        // a fling at 5000 starts at 2000 and needs 99 decay steps to reach 20.
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(mFirstVelocityY) > 2000F) {
                mCurrentVelocityY = ((mFirstVelocityY > 0) ? 2000F : -2000F);
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        if (Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= VELOCITY_FLING) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // Truncated to whole pixels: 2000 moves 20 per run, 150 moves 1, and speeds under 100 move
        // nothing while they decay.
        int dy = (int) ((mCurrentVelocityY) / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            double threshold = itemHeight * 0.25;
            // When the new scroll is past an end or within a quarter item of it, that bound
            // becomes the pre-step position, so the step just taken is undone. The speed is then
            // set to 40 (negative at the bottom), which the decay cuts to 20, so the next run ends
            // the fling.
            if (mWheelView.getTotalScrollY() - threshold < top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if (mWheelView.getTotalScrollY() + threshold > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }

            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40;
            }
        }

        if (mCurrentVelocityY < 0F) {
            mCurrentVelocityY = mCurrentVelocityY + VELOCITY_FLING;
        } else {
            mCurrentVelocityY = mCurrentVelocityY - VELOCITY_FLING;
        }
        mWheelView.getHandler().sendEmptyMessage(1000);
    }
}
