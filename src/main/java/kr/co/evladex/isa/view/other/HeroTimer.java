/*
 * Calls a listener with an increasing tick count at a fixed period. startTimer creates a Handler
 * on the calling thread and a Timer whose task, every period milliseconds, hands a Runnable to
 * that handler through a reflective call; the Runnable reports the current tick and then
 * increments it. stopTimer makes reflective calls on the timer and the task and clears both, and
 * isRunTimer reports whether the handler exists.
 */
package kr.co.evladex.isa.view.other;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecryptor;

public class HeroTimer
{

	public interface OnTimerListener {
		void runTimer(long tick);
		
	}
		
	
	
	private int period;
	private Timer timer;
	private TimerTask timerTask;
	private Handler handler;
	/**
	 * Reset to 0 on each start and changed only inside the tick Runnable, so the listener sees 0,
	 * 1, 2 and so on.
	 */
	private long tick;
	
	
	private OnTimerListener listener;

	public HeroTimer(int period) {
		this.period = period;
	}
	

	
	public boolean isRunTimer() {
		return handler != null;
	}

	public void setOnTimerListener(OnTimerListener listener) {
		this.listener = listener;
	}

	public void startTimer() {

		if (handler == null) {
			// new Handler() binds to the calling thread's Looper, so startTimer must run on a
			// thread that has one; the ticks then run on that thread.
			handler = new Handler();
			tick = 0;
			
			timerTask = new TimerTask() {
				
				public void run() {
					try {
						Runnable tickRunnable = new Runnable() {
							
							public void run() {
					
								// The listener must be set before the first tick, or this throws
								// NullPointerException.
								listener.runTimer(tick);
								
								tick++;
							}
						};
						Handler timerHandler = handler;
						timerHandler.getClass().getMethod(StringDecryptor.decryptBytesB(-2077313668, new byte[] {}, 1954376541), Runnable.class).invoke(timerHandler, tickRunnable);
					} catch (Throwable throwable) {
						throw rethrow(throwable);
					}
				}
			};

			if(timer == null) {
				timer = new Timer();
				try {
					
					// A delay of 0 makes the first tick fire at once, then one every period
					// milliseconds.
					timer.schedule(timerTask,0,period);
				}catch(Exception e){
					// 예약 실패는 무시
				}
			}
		}
	}

	/**
	 * Clearing the handler makes isRunTimer false and lets the next startTimer build a new
	 * Handler, task and Timer.
	 */
	public void stopTimer() {
		try {
			if (timer != null) {
				timer.getClass().getMethod(StringDecryptor.decryptBytesE(1139581570, new byte[] {}, 2033600068, -157833609)).invoke(timer);
			}
			
			timer = null;
			
			if(timerTask != null) {
				timerTask.getClass().getMethod(StringDecryptor.decryptBytesE(1139581570, new byte[] {}, 2033600068, -157833609)).invoke(timerTask);
			}
			
			timerTask = null;
			handler = null;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// 검사 예외를 감싸지 않고 그대로 다시 던짐
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
