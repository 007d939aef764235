/*
 * Animation evaluator that moves a point along a cubic Bezier curve: the animator's start and end
 * values are the curve's end points, and the two constructor points are its control points.
 */
package com.garnovan.jltools.animation.likeanimation;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF pointF1;//第二个点坐标
    private PointF pointF2;//第三个点坐标

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    /**
     * @param fraction 属性值从开始到结束变化的百分比
     * @param pointF0  起点第一个值，属性动画的起点
     * @param pointF3  终点值，属性动画的终点
     */
    @Override
    public PointF evaluate(float fraction, PointF pointF0, PointF pointF3) {
        float t = 1.0f - fraction;
        PointF pointF = new PointF();//结果
        // The weights are t³, 3t²·fraction, 3t·fraction² and fraction³, with t = 1 − fraction; at
        // fraction 0.5 they come to 0.125, 0.375, 0.375 and 0.125.
        pointF.x = t * t * t * (pointF0.x) + 3 * t * t * fraction * (pointF1.x) + 3 * t * fraction * fraction * (pointF2.x) + fraction * fraction * fraction * (pointF3.x);
        pointF.y = t * t * t * (pointF0.y) + 3 * t * t * fraction * (pointF1.y) + 3 * t * fraction * fraction * (pointF2.y) + fraction * fraction * fraction * (pointF3.y);
        return pointF;
    }


}
