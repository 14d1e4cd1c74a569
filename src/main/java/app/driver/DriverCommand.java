/*
 * An immutable command record that supplies the text shown on cards and notifications, a JSON form
 * for intents, and value equality over all seven fields. displayText falls back from the office's
 * text to a localized label. toPayload writes absent optional values as JSON null rather than
 * leaving the keys out, so the receiving screen always finds every key.
 */
package app.driver;

import app.json.JsonEnvelope;
import app.text.Texts;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A command from the office to the driver's phone. {@code sound} is the alert key; {@code text}
 * is the office's wording or null (then the alert's own label is shown); kind "open" opens the
 * main screen with the command. When {@code sentBy} is null a default sender by kind is shown.
 */
public final class DriverCommand {
    public final int commandId;
    public final String kind;
    public final String sound;
    public final String text;
    public final String sentAt;
    public final String expiresAt;
    public final String sentBy;

    /**
     * The constructor does no checks. hashCode dereferences kind and sound directly, so those two
     * fields are expected to be non-null.
     */
    public DriverCommand(int commandId2, String kind2, String sound2, String text2, String sentAt2, String expiresAt2, String sentBy2) {
        this.commandId = commandId2;
        this.kind = kind2;
        this.sound = sound2;
        this.text = text2;
        this.sentAt = sentAt2;
        this.expiresAt = expiresAt2;
        this.sentBy = sentBy2;
    }

    /** The wording to show: the office's text when not blank, else the "open" label or the
     *  alert's own label. */
    public final String displayText() {
        // Blank text counts as missing. Example: text "   " falls through to the "open" label or
        // the alert label.
        String str3 = this.text;
        if (str3 != null) {
            if (StringsKt.isBlank(str3)) {
                str3 = null;
            }
            if (str3 != null) {
                return str3;
            }
        }
        if (Intrinsics.areEqual(this.kind, "open")) {
            return LocalizedStrings.lookup("cmd_open");
        }
        // For any kind other than "open", the label comes from the sound key. An unknown kind
        // therefore still gets a label.
        return AlertKind.labelForAlert(this.sound);
    }

    /** The command as a JSON object; missing values are written as JSON null. */
    public final JsonEnvelope toPayload() {
        JsonEnvelope obj = new JsonEnvelope();
        // JsonEnvelope.put takes the value first and the key second.
        obj.put(this.commandId, "id");
        obj.put(this.kind, "kind");
        obj.put(this.sound, "sound");
        String str = this.text;
        Object objForJson = str == null ? JsonEnvelope.NULL : str;
        obj.put(objForJson, "text");
        String str2 = sentAt;
        Object objForJson2 = str2 == null ? JsonEnvelope.NULL : str2;
        obj.put(objForJson2, "sentAt");
        String str3 = expiresAt;
        Object objForJson3 = str3 == null ? JsonEnvelope.NULL : str3;
        obj.put(objForJson3, "expiresAt");
        String str4 = this.sentBy;
        Object objForJson4 = str4 == null ? JsonEnvelope.NULL : str4;
        obj.put(objForJson4, "sentBy");
        return obj;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriverCommand)) {
            return false;
        }
        DriverCommand other2 = (DriverCommand) other;
        if (this.commandId != other2.commandId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, other2.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sound, other2.sound)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other2.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sentAt, other2.sentAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiresAt, other2.expiresAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sentBy, other2.sentBy)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Order-dependent 31-multiplier hash over the same seven fields equals compares; the
        // nullable ones contribute 0 when null.
        int iHash = Integer.hashCode(this.commandId) * 31;
        int iC = (this.kind.hashCode() + iHash) * 31;
        int iC1 = (this.sound.hashCode() + iC) * 31;
        String str = this.text;
        int iC2 = (iC1 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = sentAt;
        int iC3 = (iC2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = expiresAt;
        int iC4 = (iC3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.sentBy;
        return iC4 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return Texts.appendTail(new StringBuilder("DriverCommand(id=").append(this.commandId).append(", kind=").append(this.kind)
                .append(", sound=").append(this.sound).append(", text=").append(this.text).append(", sentAt=").append(sentAt)
                .append(", expiresAt=").append(expiresAt).append(", sentBy="), this.sentBy, ")");
    }
}
