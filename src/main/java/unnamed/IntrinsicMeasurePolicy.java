/*
 * Layout policy built around one measure call, with default intrinsic-size queries derived from
 * it. Each default rewraps the incoming groups of children in adapters tagged with a bound, Min or
 * Max, and an axis, Width or Height, keeping the same groups in the same order. It then runs
 * measure once under a scope that carries the caller's layout direction, and reads one dimension
 * of the result. Height queries put the given width into the constraints and return the height;
 * width queries put the given height in and return the width. Implementers supply only measure, so
 * it decides every intrinsic value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {
    /**
     * The defaults below call this with groups of IntrinsicChildAdapter in place of the original
     * children, so it has to work with those adapters too.
     */
    LayoutResult measure(LayoutScope scope, List list, long constraints);

    /**
     * The list must be an ArrayList whose items are Lists of IntrinsicChild; anything else fails a
     * cast with ClassCastException. An empty list still calls measure, with no groups.
     */
    default int maxIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int width) {
        ArrayList groups = (ArrayList) list;
        // Sized to the input so the result holds one adapter list per input group, in input order.
        ArrayList adapted = new ArrayList(groups.size());
        int groupCount = groups.size();
        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
            List group = (List) groups.get(groupIndex);
            ArrayList groupAdapters = new ArrayList(group.size());
            int childCount = group.size();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                IntrinsicChild child = (IntrinsicChild) group.get(childIndex);
                groupAdapters.add(new IntrinsicChildAdapter(child, IntrinsicBound.Max, IntrinsicAxis.Height, 0));
            }
            adapted.add(groupAdapters);
        }
        // The width goes into the constraints together with fixed arguments, and only the height
        // of the layout result is used.
        return measure(new DirectionalMeasureScope(intrinsicScope, intrinsicScope.getLayoutDirection()), adapted, ConstraintsFactory.create(0, width, 0, 0, 13)).getHeight();
    }

    /**
     * Mirrors maxIntrinsicHeight with the Width tag, putting the given height into the constraints
     * and returning the result's width.
     */
    default int maxIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int height) {
        ArrayList groups = (ArrayList) list;
        ArrayList adapted = new ArrayList(groups.size());
        int groupCount = groups.size();
        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
            List group = (List) groups.get(groupIndex);
            ArrayList groupAdapters = new ArrayList(group.size());
            int childCount = group.size();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                IntrinsicChild child = (IntrinsicChild) group.get(childIndex);
                groupAdapters.add(new IntrinsicChildAdapter(child, IntrinsicBound.Max, IntrinsicAxis.Width, 0));
            }
            adapted.add(groupAdapters);
        }
        return measure(new DirectionalMeasureScope(intrinsicScope, intrinsicScope.getLayoutDirection()), adapted, ConstraintsFactory.create(0, 0, 0, height, 7)).getWidth();
    }

    /**
     * Differs from maxIntrinsicHeight only in tagging each adapter Min.
     */
    default int minIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int width) {
        ArrayList groups = (ArrayList) list;
        ArrayList adapted = new ArrayList(groups.size());
        int groupCount = groups.size();
        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
            List group = (List) groups.get(groupIndex);
            ArrayList groupAdapters = new ArrayList(group.size());
            int childCount = group.size();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                IntrinsicChild child = (IntrinsicChild) group.get(childIndex);
                groupAdapters.add(new IntrinsicChildAdapter(child, IntrinsicBound.Min, IntrinsicAxis.Height, 0));
            }
            adapted.add(groupAdapters);
        }
        return measure(new DirectionalMeasureScope(intrinsicScope, intrinsicScope.getLayoutDirection()), adapted, ConstraintsFactory.create(0, width, 0, 0, 13)).getHeight();
    }

    /**
     * Mirrors minIntrinsicHeight with height as input and width as output.
     */
    default int minIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int height) {
        ArrayList groups = (ArrayList) list;
        ArrayList adapted = new ArrayList(groups.size());
        int groupCount = groups.size();
        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
            List group = (List) groups.get(groupIndex);
            ArrayList groupAdapters = new ArrayList(group.size());
            int childCount = group.size();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                IntrinsicChild child = (IntrinsicChild) group.get(childIndex);
                groupAdapters.add(new IntrinsicChildAdapter(child, IntrinsicBound.Min, IntrinsicAxis.Width, 0));
            }
            adapted.add(groupAdapters);
        }
        return measure(new DirectionalMeasureScope(intrinsicScope, intrinsicScope.getLayoutDirection()), adapted, ConstraintsFactory.create(0, 0, 0, height, 7)).getWidth();
    }
}
