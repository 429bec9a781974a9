/*
 * Builds a four-float array {x0, y0, x1, y1} from a RectF and an integer code. The first pair is
 * read straight from an edge or corner of the bounds, and the second pair is a bounds coordinate
 * multiplied by rate. The single static method keeps no state, so calls can come in any order.
 */
package app.drawable;

import android.graphics.RectF;

/**
 * 根据代码从边界取出 {x0, y0, x1, y1}；代码 2、4、8、10、12、14 按 direction 换成其他代码后再计算。
 */
public final class RectGravity {

	public static float[] layoutRect(int direction, RectF bound, float rate, int gravity) {
		// Code 0 is rejected before any bound is read. Any other code without its own case, such
		// as 7, falls through to the default.
		if (gravity == 0) {
			throw new NullPointerException();
		}
		float tx, ty, mx, my;
		switch (gravity) {
		case 1:
			tx = bound.left;
			ty = bound.top;
			mx = bound.right * rate;
			my = bound.top;
			break;
		case 2:
			// Direction 1 sends code 2 to code 3, and any other direction sends it to code 1; code
			// 4 does the reverse. Every target code has a direct case, so the recursion stops
			// after one step.
			if (direction == 1)
				return layoutRect(direction, bound, rate, 3);
			else
				return layoutRect(direction, bound, rate, 1);
		case 3:
			tx = bound.right;
			ty = bound.top;
			mx = bound.left * rate;
			my = bound.top;
			break;
		case 4:
			if (direction != 1)
				return layoutRect(direction, bound, rate, 3);
			else
				return layoutRect(direction, bound, rate, 1);
		case 5:
			tx = bound.left;
			ty = bound.bottom;
			mx = bound.left;
			my = bound.top * rate;
			break;
		case 6:
			tx = bound.left;
			ty = bound.top;
			mx = bound.left;
			my = bound.bottom * rate;
			break;
		case 8:
			if (direction != 1) {
				return layoutRect(direction, bound, rate, 7);
			} else {
				return layoutRect(direction, bound, rate, 9);
			}
		case 9:
			tx = bound.right;
			ty = bound.top;
			mx = bound.left * rate;
			my = bound.bottom * rate;
			break;
		case 10:
			if (direction == 1) {
				return layoutRect(direction, bound, rate, 7);
			} else {
				return layoutRect(direction, bound, rate, 9);
			}
		case 11:
			tx = bound.left;
			ty = bound.bottom;
			mx = bound.right * rate;
			my = bound.top * rate;
			break;
		case 12:
			if (direction != 1) {
				return layoutRect(direction, bound, rate, 11);
			} else {
				return layoutRect(direction, bound, rate, 13);
			}
		case 13:
			tx = bound.right;
			ty = bound.bottom;
			mx = bound.left * rate;
			my = bound.top * rate;
			break;
		case 14:
			if (direction == 1) {
				return layoutRect(direction, bound, rate, 11);
			} else {
				return layoutRect(direction, bound, rate, 13);
			}
		// For bounds (0, 0, 100, 50) and rate 0.5, the default gives {0, 0, 50, 25}.
		default:
			tx = bound.left;
			ty = bound.top;
			mx = bound.right * rate;
			my = bound.bottom * rate;
			break;
		}
		return new float[] { tx, ty, mx, my };
	}
}
