/*
 * Static view helpers: one shows an account's avatar in an ImageView, loading it from its URI when
 * present and otherwise setting a gray placeholder chosen by account type. The rest are plane
 * geometry on PointF, where isInsideQuad compares triangle areas from triangleArea, and
 * rotatePoint and projectPoint convert degree angles to radians.
 */
package profile;

import android.graphics.PointF;
import android.net.Uri;
import android.widget.ImageView;

import app.flow.ContentUtils;

import app.image.load.ImageSize;
import app.image.load.LoadRequest;

import kotlin.Unit;

import la.unum.design.R;
import la.unum.design.core.domain.entity.account.Account;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

public final class AccountAvatarBinder implements common.Extension {
    public static final void bindAccountImage(ImageView imageView, Account accountData) {
        Unit unit;
        Intrinsics.checkNotNullParameter(accountData, "account");
        Uri uri = accountData.getAvatarUri();
        // unit serves as a flag: it is null only when the account has no avatar URI, and only then
        // is the placeholder set.
        if (uri == null) {
            unit = null;
        } else {
            ContentUtils.loadImageInto(imageView, new LoadRequest(uri, null, null), null, ImageSize.Fill.INSTANCE);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            imageView.setImageResource(accountData.isBusiness() ? R.drawable.ic_team_gray : R.drawable.ic_user_profile_gray);
        }
    }

    // Heron's formula for the area of the triangle spanned by the three points.
    public static final float triangleArea(PointF pointF, PointF pointF2, PointF pointF3) {
        float hypot = (float) Math.hypot((double) pointF.x - pointF2.x, (double) pointF.y - pointF2.y);
        float hypot2 = (float) Math.hypot((double) pointF.x - pointF3.x, (double) pointF.y - pointF3.y);
        float hypot3 = (float) Math.hypot((double) pointF2.x - pointF3.x, (double) pointF2.y - pointF3.y);
        float f = (hypot + hypot2 + hypot3) / 2;
        // Collinear points give zero, or from float rounding a slightly negative product, for
        // which sqrt returns NaN; isInsideQuad checks for that.
        return (float) Math.sqrt(f * (f - hypot) * (f - hypot2) * (f - hypot3));
    }

    // The point lies inside the quad when the triangles it forms with the edges cover the quad's area.
    public static final boolean isInsideQuad(PointF pointF, PointF pointF2, PointF pointF3, PointF pointF4, PointF pointF5) {
        // Quad area split along the diagonal from pointF2 to pointF4, so pointF2, pointF3, pointF4
        // and pointF5 must be corners in order around the quad.
        float triangleArea = triangleArea(pointF2, pointF5, pointF4) + triangleArea(pointF4, pointF2, pointF3);
        float triangleArea2 = triangleArea(pointF, pointF2, pointF5) + triangleArea(pointF, pointF2, pointF3) + triangleArea(pointF, pointF3, pointF4) + triangleArea(pointF, pointF5, pointF4);
        // NaN yields false; the tolerance is an absolute area, not scaled to the quad. Example:
        // for the square (0,0),(10,0),(10,10),(0,10) and point (5,5), both sums are 100, so the
        // result is true.
        return (Float.isNaN(triangleArea) || Float.isNaN(triangleArea2)) ? false : Math.abs(MathKt.roundToInt(triangleArea) - MathKt.roundToInt(triangleArea2)) < 100;
    }

    // Rotates the point around center by the given angle in degrees.
    public static final PointF rotatePoint(PointF pointF, PointF center, float f) {
        Intrinsics.checkNotNullParameter(center, "center");
        // Degrees to radians; with y pointing down, as on screen, positive angles turn clockwise.
        // Example: (1,0) about (0,0) by 90 gives about (0,1).
        double d = (f * 3.141592653589793d) / 180;
        double cos = (Math.cos(d) * (pointF.x - center.x)) - (Math.sin(d) * (pointF.y - center.y));
        float f2 = center.x;
        return new PointF((float) (cos + f2), (float) ((Math.cos(d) * (pointF.y - center.y)) + (Math.sin(d) * (pointF.x - f2)) + center.y));
    }

    // Point at the given distance from pointF in the direction of the given angle in degrees.
    public static final PointF projectPoint(PointF pointF, int i, float f) {
        // Example: from (0,0) with distance 10 and angle 90, the result is about (0,10).
        return new PointF((float) ((Math.cos((f * 3.141592653589793d) / 180) * i) + pointF.x), (float) ((Math.sin((f * 3.141592653589793d) / 180) * i) + pointF.y));
    }
}
