/*
 * Stand-in for what Jetpack Compose puts on the display: a screen record. The Compose stand-ins in
 * stubs/ lay nothing out and draw nothing. While a content root runs, each Text, Icon, Button,
 * Switch and text field they are handed is written here, so a run or a test can read what the
 * screen shows and press a button, flip a switch or type into a field.
 *
 * One Screen belongs to each activity that set content (d.f_2.a from Java, the Kotlin
 * androidx.activity.compose.setContent); it is rendered once when the content is set. render()
 * runs the root again with a fresh composer. Every state write (G.j0_2, G.g0_2, G.h0_2, Q.q_2)
 * marks all records stale, and the readers below render a stale screen again first, as Compose
 * recomposes before the next frame. Anything else a screen reads (prefs, globals) needs an
 * explicit render().
 */
package screen;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Screen {
    /** A clickable: its label is the texts and icon names its content showed, joined by spaces. */
    public static final class Button {
        public final String kind;
        public final String label;
        public final boolean enabled;
        public final Function0<?> onClick;

        Button(String kind, String label, boolean enabled, Function0<?> onClick) {
            this.kind = kind;
            this.label = label;
            this.enabled = enabled;
            this.onClick = onClick;
        }

        public void click() {
            onClick.invoke();
        }

        @Override
        public String toString() {
            return "[" + kind + (enabled ? "" : ", disabled") + "] " + label;
        }
    }

    /** A switch: its label is the last text shown before it. */
    public static final class Toggle {
        public final String label;
        public final boolean checked;
        public final boolean enabled;
        public final Function1<Object, ?> onCheckedChange;

        Toggle(String label, boolean checked, boolean enabled, Function1<Object, ?> onCheckedChange) {
            this.label = label;
            this.checked = checked;
            this.enabled = enabled;
            this.onCheckedChange = onCheckedChange;
        }

        /** Flips the switch as a tap does: the handler gets the opposite of checked. */
        public void toggle() {
            onCheckedChange.invoke(!checked);
        }

        @Override
        public String toString() {
            return "[Switch " + (checked ? "on" : "off") + (enabled ? "" : ", disabled") + "] " + label;
        }
    }

    /** A text field: its label is what its label content showed. */
    public static final class Field {
        public final String label;
        public final String value;
        public final boolean password;
        public final Function1<Object, ?> onValueChange;

        Field(String label, String value, boolean password, Function1<Object, ?> onValueChange) {
            this.label = label;
            this.value = value;
            this.password = password;
            this.onValueChange = onValueChange;
        }

        /** Replaces the field's text as typing does: the handler gets the new text. */
        public void type(String text) {
            onValueChange.invoke(text);
        }

        @Override
        public String toString() {
            return "[Field] " + label + " = " + (password ? value.replaceAll(".", "*") : value);
        }
    }

    private static final AtomicLong VERSION = new AtomicLong();
    private static final List<Screen> SHOWN = new ArrayList<>();
    private static G.p_2 composing;

    public final Activity activity;
    private Object root;
    private long renderedVersion = -1;
    private final Map<String, Object> slots = new HashMap<>();
    private final Map<String, Integer> slotUses = new HashMap<>();
    private final List<String> lines = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private final List<Button> buttons = new ArrayList<>();
    private final List<Toggle> toggles = new ArrayList<>();
    private final List<Field> fields = new ArrayList<>();
    private final List<List<String>> frames = new ArrayList<>();

    private Screen(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sets the content root of the activity (a J3.e_2 / Function2 taking (composer, changed), or a
     * Kotlin () -> Unit that reads currentComposer) and renders it once.
     */
    public static Screen show(Activity activity, Object root) {
        Screen screen;
        synchronized (SHOWN) {
            SHOWN.removeIf(shown -> shown.activity != activity && shown.activity.isDestroyed());
            screen = of(activity);
            if (screen == null) {
                screen = new Screen(activity);
            }
            SHOWN.remove(screen);
            SHOWN.add(screen);
        }
        screen.root = root;
        return screen.render();
    }

    /** The screen the activity set, or null. */
    public static Screen of(Activity activity) {
        synchronized (SHOWN) {
            for (Screen screen : SHOWN) {
                if (screen.activity == activity) {
                    return screen;
                }
            }
            return null;
        }
    }

    /** The screen set last by an activity that is not destroyed, or null. */
    public static Screen top() {
        synchronized (SHOWN) {
            for (int i = SHOWN.size() - 1; i >= 0; i--) {
                if (!SHOWN.get(i).activity.isDestroyed()) {
                    return SHOWN.get(i);
                }
            }
            return null;
        }
    }

    /** The screen a composer renders into (stand-ins record through this). */
    public static Screen of(G.p_2 composer) {
        return composer.screen;
    }

    /** The composer of the render running now (the ambient composer of Kotlin content). */
    public static G.p_2 composer() {
        G.p_2 composer = composing;
        if (composer == null) {
            throw new IllegalStateException("no composition is running");
        }
        return composer;
    }

    /** Marks every record stale; called by every state write. */
    public static void invalidate() {
        VERSION.incrementAndGet();
    }

    /** Runs the root again with a fresh composer and records what it shows. */
    public synchronized Screen render() {
        lines.clear();
        texts.clear();
        buttons.clear();
        toggles.clear();
        fields.clear();
        frames.clear();
        slotUses.clear();
        G.p_2 composer = new G.p_2(this);
        G.p_2 outer = composing;
        composing = composer;
        try {
            if (root instanceof kotlin.jvm.functions.Function2) {
                ((kotlin.jvm.functions.Function2<Object, Object, ?>) root).invoke(composer, 0);
            } else {
                ((Function0<?>) root).invoke();
            }
        } finally {
            composing = outer;
            // Writes made by the content itself while it ran are already shown.
            renderedVersion = VERSION.get();
        }
        return this;
    }

    /** True when a state was written since the last render. */
    public boolean isStale() {
        return renderedVersion != VERSION.get();
    }

    private synchronized Screen fresh() {
        return isStale() ? render() : this;
    }

    public List<String> texts() {
        return new ArrayList<>(fresh().texts);
    }

    public List<Button> buttons() {
        return new ArrayList<>(fresh().buttons);
    }

    public List<Toggle> toggles() {
        return new ArrayList<>(fresh().toggles);
    }

    public List<Field> fields() {
        return new ArrayList<>(fresh().fields);
    }

    /** True when some text shown contains the part. */
    public boolean shows(String part) {
        for (String text : texts()) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** The first enabled button whose label contains the part, or null. */
    public Button button(String labelPart) {
        for (Button button : buttons()) {
            if (button.enabled && button.label.contains(labelPart)) {
                return button;
            }
        }
        return null;
    }

    /** Presses the first enabled button whose label contains the part. */
    public Screen click(String labelPart) {
        Button button = button(labelPart);
        if (button == null) {
            throw new IllegalStateException("no enabled button \"" + labelPart + "\" on screen:\n" + dump());
        }
        button.click();
        return this;
    }

    /** Flips the first enabled switch whose label contains the part. */
    public Screen toggle(String labelPart) {
        for (Toggle toggle : toggles()) {
            if (toggle.enabled && toggle.label.contains(labelPart)) {
                toggle.toggle();
                return this;
            }
        }
        throw new IllegalStateException("no enabled switch \"" + labelPart + "\" on screen:\n" + dump());
    }

    /** Types the text into the first field whose label contains the part. */
    public Screen type(String labelPart, String text) {
        for (Field field : fields()) {
            if (field.label.contains(labelPart)) {
                field.type(text);
                return this;
            }
        }
        throw new IllegalStateException("no field \"" + labelPart + "\" on screen:\n" + dump());
    }

    /** What the screen shows, one element a line, in the order it was emitted. */
    public String dump() {
        return String.join("\n", fresh().lines);
    }

    @Override
    public String toString() {
        return activity.getClass().getSimpleName() + " screen";
    }

    // ---- recording side: called by the Compose stand-ins while the root runs ----

    public void text(String text) {
        String shown = String.valueOf(text);
        texts.add(shown);
        note(shown, shown);
    }

    public void icon(String name) {
        note("(" + name + ")", name);
    }

    /** Runs the content of a clickable in a frame whose texts and icons make its label. */
    public void button(String kind, Function0<?> onClick, boolean enabled, Runnable content) {
        String label = framed(content);
        Button button = new Button(kind, label, enabled, onClick);
        buttons.add(button);
        note(button.toString(), label);
    }

    public void toggle(boolean checked, Function1<Object, ?> onCheckedChange, boolean enabled) {
        String label = texts.isEmpty() ? "" : texts.get(texts.size() - 1);
        Toggle toggle = new Toggle(label, checked, enabled, onCheckedChange);
        toggles.add(toggle);
        note(toggle.toString(), null);
    }

    /** Records a text field; label runs the field's label content (may be null). */
    public void field(String value, Function1<Object, ?> onValueChange, boolean password, Runnable label) {
        Field field = new Field(label == null ? "" : framed(label), String.valueOf(value), password, onValueChange);
        fields.add(field);
        note(field.toString(), null);
    }

    /** Adds a line to the dump only (e.g. a dialog's start). */
    public void mark(String line) {
        if (frames.isEmpty()) {
            lines.add(line);
        }
    }

    /**
     * The value kept under this key across renders: init runs on the first use. The same key used
     * again in one render gets a value of its own (n-th use, n-th value).
     */
    public Object remember(String key, Function0<?> init) {
        int use = slotUses.merge(key, 1, Integer::sum);
        String slot = key + "#" + use;
        if (!slots.containsKey(slot)) {
            slots.put(slot, init.invoke());
        }
        return slots.get(slot);
    }

    private String framed(Runnable content) {
        List<String> frame = new ArrayList<>();
        frames.add(frame);
        try {
            content.run();
        } finally {
            frames.remove(frames.size() - 1);
        }
        String label = String.join(" ", frame);
        if (!frames.isEmpty()) {
            frames.get(frames.size() - 1).add(label);
        }
        return label;
    }

    private void note(String line, String labelPart) {
        if (frames.isEmpty()) {
            lines.add(line);
        } else if (labelPart != null) {
            frames.get(frames.size() - 1).add(labelPart);
        }
    }
}
