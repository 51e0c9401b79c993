/*
 * Turns a speed into a dial angle and animates the needle ImageView from the previous angle to the
 * new one, keeping the last angle between calls.
 */
package com.ixteza.common;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class SpeedBoardManager {
	private ImageView _point;
	private float _lastDegree=512F;
	
	public SpeedBoardManager(ImageView point){
		_point=point;
	}

	/**设置速度并驱动动画
	 * @param speed
	 *        速度
	 * @param speedRate
	 *        用于计算动画时长
	 */
	public void SetSpeed(float speed,int speedRate)
	{
		// Integer division truncates first: a speedRate of 125 gives 12 * 8 = 96 ms.
		int rate=speedRate/10*8;
		float _nowDegree=GetSpeed(speed);
		RotateAnimation animation = new RotateAnimation(_lastDegree, _nowDegree,  
			Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  
			0.5f);
		// 动画执行完后是否停留在执行完的状态  
		animation.setFillAfter(true);
		// 匀速变化
		animation.setInterpolator(new LinearInterpolator());
		// 执行一此的时间  
		animation.setDuration(rate);
		_point.startAnimation(animation);
		
		_lastDegree=_nowDegree;
	}
	
	/**计算速度，返回旋转角度
	 * @param speed
	 *        速度
	 */
	public float GetSpeed(float speed){
		double degree=0d;
		// Speed is divided by 1024 and mapped piecewise, with ends that meet: 3 gives 135, 5 gives
		// 180, 10 gives 216, 30 gives 252, and 50 or more gives 270. For example, 20 gives 216 +
		// 10 * 1.8 = 234, and zero or less gives 0.
		float num=speed/1024f;
	if(num>50){
		degree=270;
	}else if(num>30&&num<=50){
		degree=252+(num-30)*0.9;
	}else if(num>10&&num<=30){
		degree=216+(num-10)*1.8;
	}else if(num>5&&num<=10){
		degree=180+(num-5)*7.2;
	}else if(num>3&&num<=5){
		degree=135+(num-3)*22.5;
	}else if(num>0&&num<=3){
		degree=45*num;
	}
		return (float)degree;
	}
}
