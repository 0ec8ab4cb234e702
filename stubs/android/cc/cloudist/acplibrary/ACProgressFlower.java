/*
 * Stand-in for the cloudist ACProgress library (cc.cloudist.acplibrary), which no registry
 * serves: a progress dialog showing a flower of petals on a dark square. The lit petal, drawn in
 * the theme colour, moves round while the others fade towards the fade colour behind it.
 */
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ACProgressFlower extends Dialog {

    private static final int PETALS = 12;
    private static final long FRAME_MILLIS = 80;

    private ACProgressFlower(Context context, Builder builder) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int size = (int) (100 * context.getResources().getDisplayMetrics().density);
        setContentView(new FlowerView(context, builder), new ViewGroup.LayoutParams(size, size));
    }

    public static class Builder {
        private final Context context;
        private int direction = ACProgressConstant.DIRECT_CLOCKWISE;
        private int themeColor = Color.WHITE;
        private int fadeColor = Color.DKGRAY;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder direction(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder fadeColor(int fadeColor) {
            this.fadeColor = fadeColor;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(context, this);
        }
    }

    private static class FlowerView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF square = new RectF();
        private final int step;
        private final int themeColor;
        private final int fadeColor;
        private int lit;

        private final Runnable turn = new Runnable() {
            @Override
            public void run() {
                lit = (lit + step + PETALS) % PETALS;
                invalidate();
                postDelayed(this, FRAME_MILLIS);
            }
        };

        FlowerView(Context context, Builder builder) {
            super(context);
            step = builder.direction == ACProgressConstant.DIRECT_CLOCKWISE ? 1 : -1;
            themeColor = builder.themeColor;
            fadeColor = builder.fadeColor;
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            postDelayed(turn, FRAME_MILLIS);
        }

        @Override
        protected void onDetachedFromWindow() {
            removeCallbacks(turn);
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float size = Math.min(getWidth(), getHeight());
            square.set(0, 0, size, size);
            paint.setColor(Color.argb(200, 0, 0, 0));
            canvas.drawRoundRect(square, size / 10, size / 10, paint);
            float centre = size / 2;
            paint.setStrokeWidth(size / 16);
            for (int i = 0; i < PETALS; i++) {
                // petals behind the lit one (against the turning) fade further
                int behind = ((lit - i) * step + PETALS) % PETALS;
                paint.setColor(blend(themeColor, fadeColor, behind / (float) PETALS));
                canvas.save();
                canvas.rotate(i * 360f / PETALS, centre, centre);
                canvas.drawLine(centre, size * 0.18f, centre, size * 0.36f, paint);
                canvas.restore();
            }
        }

        private static int blend(int from, int to, float part) {
            return Color.rgb(
                    (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * part),
                    (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * part),
                    (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * part));
        }
    }
}
