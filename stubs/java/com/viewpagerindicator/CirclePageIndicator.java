// Stand-in for the viewpagerindicator library's CirclePageIndicator (served only for the old support
// library): draws one dot a page of the ViewPager beside it, the current page's filled.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public CirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(0xFF3F51B5);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // This draws for any sibling ViewPager, unlike the library, which draws only for the pager
    // given to setViewPager and takes its colours from attributes.
    ViewGroup parent = (ViewGroup) getParent();
    for (int i = 0; i < parent.getChildCount(); i++) {
      if (parent.getChildAt(i) instanceof ViewPager) {
        ViewPager pager = (ViewPager) parent.getChildAt(i);
        int pages = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        float radius = getHeight() / 3f;
        for (int page = 0; page < pages; page++) {
          paint.setStyle(page == pager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
          canvas.drawCircle(radius * (2 + 3 * page), getHeight() / 2f, radius, paint);
        }
      }
    }
  }
}
