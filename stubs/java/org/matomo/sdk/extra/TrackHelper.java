// Stand-in for the Matomo Android SDK's TrackHelper (org.matomo.sdk; not on Maven Central): builds
// screen and event hits with custom dimensions and hands them to a Tracker.
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds hits as string maps. dimension() writes dimensionN keys into a base map shared down the
 * chain, and a null value removes the key. with() copies that map, adds url or e_c/e_a/e_n, and
 * queues the hit on the Tracker.
 */
public class TrackHelper {
    protected final Map<String, String> base;

    protected TrackHelper() {
        this(new LinkedHashMap<String, String>());
    }

    protected TrackHelper(Map<String, String> base) {
        this.base = base;
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Dimension dimension(int id, String value) {
        return new Dimension(base).dimension(id, value);
    }

    public Screen screen(String path) {
        return new Screen(this, path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(this, category, action);
    }

    public static class Dimension extends TrackHelper {
        Dimension(Map<String, String> base) {
            super(base);
        }

        @Override
        public Dimension dimension(int id, String value) {
            if (value == null) {
                base.remove("dimension" + id);
            } else {
                base.put("dimension" + id, value);
            }
            return this;
        }
    }

    abstract static class BaseEvent {
        private final TrackHelper helper;

        BaseEvent(TrackHelper helper) {
            this.helper = helper;
        }

        abstract void fill(Map<String, String> hit);

        public void with(Tracker tracker) {
            Map<String, String> hit = new LinkedHashMap<>(helper.base);
            fill(hit);
            tracker.track(hit);
        }
    }

    public static class Screen extends BaseEvent {
        private final String path;

        Screen(TrackHelper helper, String path) {
            super(helper);
            this.path = path;
        }

        @Override
        void fill(Map<String, String> hit) {
            hit.put("url", path);
        }
    }

    public static class EventBuilder extends BaseEvent {
        private final String category;
        private final String action;
        private String name;

        EventBuilder(TrackHelper helper, String category, String action) {
            super(helper);
            this.category = category;
            this.action = action;
        }

        public EventBuilder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        void fill(Map<String, String> hit) {
            hit.put("e_c", category);
            hit.put("e_a", action);
            if (name != null) {
                hit.put("e_n", name);
            }
        }
    }
}
