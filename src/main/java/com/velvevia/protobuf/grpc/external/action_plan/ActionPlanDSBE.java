/*
 * Defines four protobuf message types, each with a builder and a parser, and the descriptors
 * behind them. Together they build, serialize, parse and compare sets of float scores keyed by
 * string. PerGoalRanks pairs a goal code with a string-to-float map. RepeatedPerGoalRanks,
 * ExperimentActivityRanks and MemberActivityRanks each carry an ordered list of PerGoalRanks; the
 * last two also have identifier fields. Values arrive through a Builder (setters, merges, then
 * build) or through a PARSER whose tag loop fills a fresh message, and writeTo and
 * getSerializedSize walk the same fields back out in field-number order. Every class reads the
 * descriptor and accessor-table statics that the outer class's static initializer assigns.
 */
package com.velvevia.protobuf.grpc.external.action_plan;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Outer holder class that scopes the four message types. It keeps the file descriptor plus one
 * descriptor and one accessor table per message, all assigned once in the static initializer at
 * the end.
 */
public final class ActionPlanDSBE {

    // <editor-fold defaultstate="collapsed" desc="PerGoalRanks">

    public interface PerGoalRanksOrBuilder extends MessageOrBuilder {

        /**
         * Returns the goal code as text; implementations may hold it as UTF-8 bytes and decode it
         * on the first call.
         */
        String getGoalCode();

        /**
         * The same goal code as UTF-8 bytes, which the serializer uses so it does not encode the
         * text on every write.
         */
        ByteString getGoalCodeBytes();

        /**
         * Number of entries in the activity-rank map; zero when no map was ever set or parsed.
         */
        int getActivityRanksCount();

        /**
         * Reports whether a key is present; the implementations here throw NullPointerException
         * for a null key instead of answering false.
         */
        boolean containsActivityRanks(String key);

        /**
         * Kept for compatibility; the implementations return exactly what getActivityRanksMap
         * returns.
         */
        @Deprecated
        Map<String, Float> getActivityRanks();

        /**
         * Key-to-float view of the activity ranks, read through the map field of the message or
         * builder.
         */
        Map<String, Float> getActivityRanksMap();

        /**
         * Returns the stored rank, or defaultValue when the key is absent; a stored 0.0F is
         * returned as is, so absence and zero stay distinct.
         */
        float getActivityRanksOrDefault(String key, float defaultValue);

        /**
         * Returns the stored rank, and throws IllegalArgumentException when the key is absent.
         */
        float getActivityRanksOrThrow(String key);
    }

    /**
     * Message with a goal code as field 1 and a string-to-float map of activity ranks as field 3.
     * Both follow proto3 defaults: an empty code and an empty map are not written, and they read
     * back as "" and an empty map.
     */
    public static final class PerGoalRanks extends GeneratedMessageV3 implements PerGoalRanksOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Used by Builder.buildPartial, which assigns the goal code and map on the new object
         * right after this returns.
         */
        public PerGoalRanks(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets the proto3 default for the code; the map stays null and reads as empty through
         * internalGetActivityRanks.
         */
        public PerGoalRanks() {
            goalCode = "";
        }

        /**
         * Factory hook the protobuf runtime calls to get an empty instance; the parameter only
         * selects this overload and is not read.
         */
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new PerGoalRanks();
        }

        /**
         * Fields whose tags this class does not recognize, kept from parsing or merging so that
         * writing the message again keeps that data.
         */
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Descriptor taken from the outer class, where the static initializer picks message type 0
         * of the file.
         */
        public static Descriptors.Descriptor getDescriptor() {
            return ActionPlanDSBE.perGoalRanksDescriptor;
        }

        /**
         * Lets reflective map access find the MapField by field number. Only number 3 exists; any
         * other number throws RuntimeException naming the bad number.
         */
        @SuppressWarnings({"unchecked"})
        public MapField internalGetMapField(int number) {
            switch (number) {
                case 3:
                    return this.internalGetActivityRanks();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        /**
         * Binds reflective field access to this class and its Builder;
         * ensureFieldAccessorsInitialized resolves the accessors on first use and returns the same
         * table afterwards.
         */
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ActionPlanDSBE.perGoalRanksAccessorTable
                    .ensureFieldAccessorsInitialized(PerGoalRanks.class, PerGoalRanks.Builder.class);
        }

        /**
         * Wire field number of the goal code; hashCode also mixes it in.
         */
        public static final int GOAL_CODE_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString. The two getters below swap it to whichever
         * form was asked for last, and volatile makes that cached swap visible to other threads.
         */
        public volatile Object goalCode;

        /**
         * Decodes lazily. The parser stores a String directly, but a value set through
         * setGoalCodeBytes reaches the message as a ByteString; it is decoded on first read and
         * the String replaces the bytes.
         */
        public String getGoalCode() {
            Object ref = this.goalCode;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.goalCode = s;
                return s;
            }
        }

        /**
         * Encodes the String to UTF-8 once and caches the ByteString, so writeTo and
         * getSerializedSize, which both call this, do not encode again. Example: "ab" becomes a
         * two-byte ByteString, and the field then holds that ByteString.
         */
        public ByteString getGoalCodeBytes() {
            Object ref = this.goalCode;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.goalCode = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Wire field number of the activity-rank map; each map entry travels as its own field-3
         * submessage.
         */
        public static final int ACTIVITY_RANKS_FIELD_NUMBER = 3;

        /**
         * Holds the prototype map entry in a nested class, so it is created on first use of this
         * class, by which point it can read the entry descriptor that the outer static initializer
         * sets.
         */
        public static final class ActivityRanksDefaults {

            /**
             * Prototype entry whose key is a string with default "" and whose value is a float
             * with default 0.0F; map fields and the serializer use it to build, size and parse
             * entries.
             */
            public static final MapEntry<String, Float> activityRanksDefaultEntry
                    = MapEntry.newDefaultInstance(ActionPlanDSBE.activityRanksEntryDescriptor,
                    WireFormat.FieldType.STRING,
                    "",
                    WireFormat.FieldType.FLOAT,
                    0.0F);
        }

        /**
         * Null until a parse reads a map entry or a builder hands over its map; readers go through
         * internalGetActivityRanks, which substitutes an empty map.
         */
        public MapField<String, Float> activityRanks;

        /**
         * Never returns null: an absent map becomes a new empty MapField built from the default
         * entry, so callers can read sizes and keys without checks.
         */
        public final MapField<String, Float> internalGetActivityRanks() {
            return activityRanks == null
                    ? MapField.emptyMapField(ActivityRanksDefaults.activityRanksDefaultEntry)
                    : activityRanks;
        }

        /**
         * Counts the entries through the map view; an absent map gives 0.
         */
        public int getActivityRanksCount() {
            return internalGetActivityRanks().getMap().size();
        }

        /**
         * A null key is refused with NullPointerException before any lookup happens.
         */
        public boolean containsActivityRanks(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetActivityRanks().getMap().containsKey(key);
        }

        /**
         * Deprecated alias that delegates to getActivityRanksMap, so both return the same view.
         */
        @Deprecated
        public Map<String, Float> getActivityRanks() {
            return getActivityRanksMap();
        }

        public Map<String, Float> getActivityRanksMap() {
            return internalGetActivityRanks().getMap();
        }

        /**
         * Checks containsKey first so that a stored 0.0F is returned, not replaced by
         * defaultValue. With the map {"run": 0.5F}, the call ("run", 1F) gives 0.5F and ("swim",
         * 1F) gives 1F.
         */
        public float getActivityRanksOrDefault(String key, float defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Float> map = internalGetActivityRanks().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * Throws IllegalArgumentException without a message for a missing key; checking
         * containsKey before get means unboxing never meets a null.
         */
        public float getActivityRanksOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Float> map = internalGetActivityRanks().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * Cache of the initialization check: -1 means not yet computed, 1 means true, 0 means
         * false.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * The message declares no required fields, so the first call stores 1 and every later call
         * returns true from the cache.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in number order: the goal code only when its UTF-8 bytes are non-empty, so
         * the proto3 default is skipped; then every map entry as a field-3 entry message; then the
         * unknown fields kept from parsing.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            // getGoalCodeBytes leaves the encoded ByteString in goalCode, so writeString below
            // writes those bytes without encoding the text again.
            if (!getGoalCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, goalCode);
            }
            // Emits one length-delimited entry per key, built from the default entry, with the key
            // as entry field 1 and the value as entry field 2.
            GeneratedMessageV3
                    .serializeStringMapTo(output,
                            internalGetActivityRanks(),
                            ActivityRanksDefaults.activityRanksDefaultEntry,
                            3);
            unknownFields.writeTo(output);
        }

        /**
         * A memoizedSize of -1 means the size is not yet computed; the first call adds up the
         * encoded size of every field and caches the total for later calls.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getGoalCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, goalCode);
            }
            // Sizes each map entry by building a real entry message. Example: key "a" with 1.0F
            // costs 3 bytes for the key (tag, length, one byte) and 5 for the float (tag, four
            // bytes), 8 in all; the field-3 tag and a one-byte length prefix bring it to 10.
            for (Map.Entry<String, Float> entry
                    : internalGetActivityRanks().getMap().entrySet()) {
                MapEntry<String, Float> activityRanksEntry =
                        ActivityRanksDefaults.activityRanksDefaultEntry.newBuilderForType()
                                .setKey(entry.getKey())
                                .setValue(entry.getValue())
                                .build();
                size += CodedOutputStream.computeMessageSize(3, activityRanksEntry);
            }
            // Unknown fields count too, because writeTo emits them after the known fields.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two PerGoalRanks are equal when their decoded goal codes, their maps and their unknown
         * fields all match; an object of any other type goes to the superclass comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PerGoalRanks)) {
                return super.equals(obj);
            }
            PerGoalRanks other = (PerGoalRanks) obj;

            // Compares decoded Strings, so a side holding bytes and a side holding a String still
            // compare by content.
            if (!getGoalCode()
                    .equals(other.getGoalCode())) {
                return false;
            }
            if (!internalGetActivityRanks().equals(
                    other.internalGetActivityRanks())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * memoizedHashCode of 0 means not cached, so a hash that happens to be 0 is computed again
         * on each call. Each field adds its number and then its value through fixed multipliers,
         * starting from the descriptor's hash.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + GOAL_CODE_FIELD_NUMBER;
            // The goal code always contributes, even when empty. The map below contributes only
            // when non-empty, which fits equals, since an absent map and an empty map compare
            // equal there.
            hash = (53 * hash) + getGoalCode().hashCode();
            if (!internalGetActivityRanks().getMap().isEmpty()) {
                hash = (37 * hash) + ACTIVITY_RANKS_FIELD_NUMBER;
                hash = (53 * hash) + internalGetActivityRanks().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload goes through PARSER, which builds the message with the parsing
         * constructor below and reports malformed input as InvalidProtocolBufferException; the
         * overloads that take a registry pass it along for extension lookup.
         */
        public static PerGoalRanks parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PerGoalRanks parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PerGoalRanks parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PerGoalRanks parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PerGoalRanks parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PerGoalRanks parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads use parseWithIOException so that a read failure reaches the caller as a
         * plain IOException rather than wrapped in a parse exception.
         */
        public static PerGoalRanks parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PerGoalRanks parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then only that many bytes, so several messages
         * written one after another can be read back one at a time from the same stream.
         */
        public static PerGoalRanks parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static PerGoalRanks parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from the current position of an open CodedInputStream until its end or an
         * end-group tag.
         */
        public static PerGoalRanks parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PerGoalRanks parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Lets generic code get an empty Builder without naming this class.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // toBuilder on the default instance takes the short path, so this returns a plain new
            // Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PerGoalRanks prototype) {
            // Copies the prototype's non-default fields into a fresh builder through mergeFrom; if
            // the prototype is the default instance itself, mergeFrom returns at once.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * A non-default message is copied by merging it into an empty builder; since the builder
         * starts empty, the merge rules that skip empty values lose nothing.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Builder tied to a parent builder, used when this message is edited as a nested field of
         * another builder, so that changes are reported upward.
         */
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of PerGoalRanks. Setters record changes through onChanged.
         * buildPartial gives its map to the new message and freezes it, so the next edit on the
         * builder copies the map first and the built message never sees later changes.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                PerGoalRanksOrBuilder {

            public static Descriptors.Descriptor getDescriptor() {
                return ActionPlanDSBE.perGoalRanksDescriptor;
            }

            /**
             * Read-only map lookup by field number for reflection; it may return a new empty map
             * that is not stored when nothing has been set.
             */
            @SuppressWarnings({"unchecked"})
            public MapField internalGetMapField(int number) {
                switch (number) {
                    case 3:
                        return internalGetActivityRanks();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            /**
             * Writable map lookup for reflection. It goes through internalGetMutableActivityRanks,
             * so it creates the map or copies a frozen one as needed.
             */
            @SuppressWarnings({"unchecked"})
            public MapField internalGetMutableMapField(int number) {
                switch (number) {
                    case 3:
                        return internalGetMutableActivityRanks();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ActionPlanDSBE.perGoalRanksAccessorTable
                        .ensureFieldAccessorsInitialized(PerGoalRanks.class, PerGoalRanks.Builder.class);
            }

            /**
             * Stand-alone builder with no parent to notify.
             */
            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builder created through newBuilderForType(parent); the base class reports its
             * changes to that parent.
             */
            public Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets to defaults. The base clear drops inherited state such as unknown fields,
             * then the goal code is emptied and the map cleared. Clearing through the mutable
             * accessor copies a map shared with a built message first, so that message keeps its
             * entries.
             */
            public Builder clear() {
                super.clear();
                goalCode = "";

                internalGetMutableActivityRanks().clear();
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return ActionPlanDSBE.perGoalRanksDescriptor;
            }

            public PerGoalRanks getDefaultInstanceForType() {
                return PerGoalRanks.getDefaultInstance();
            }

            /**
             * Same as buildPartial plus the initialization check; that check cannot fail here
             * because isInitialized always returns true.
             */
            public PerGoalRanks build() {
                PerGoalRanks result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the goal code reference and shares the map with the new message, then freezes
             * it. The builder keeps the same MapField, so its next write goes through
             * internalGetMutableActivityRanks, which finds it immutable and copies it. With no map
             * set, the message gets an empty MapField rather than null.
             */
            public PerGoalRanks buildPartial() {
                PerGoalRanks result = new PerGoalRanks(this);
                result.goalCode = goalCode;
                result.activityRanks = internalGetActivityRanks();
                result.activityRanks.makeImmutable();
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * The reflective setters from here on only narrow the return type to Builder so calls
             * can be chained; the base class does the work through the accessor table.
             */
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Uses the typed merge when the argument is a PerGoalRanks; any other Message is
             * merged field by field through descriptors by the base class.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof PerGoalRanks) {
                    return mergeFrom((PerGoalRanks) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * The default instance is skipped outright. A non-empty goal code replaces this one,
             * an empty one leaves it. Map entries are added, with the other message winning on
             * equal keys: {"x":1F,"y":2F} merged with {"x":5F} gives {"x":5F,"y":2F}. Unknown
             * fields are merged in last.
             */
            public Builder mergeFrom(PerGoalRanks other) {
                if (other == PerGoalRanks.getDefaultInstance()) {
                    return this;
                }
                if (!other.getGoalCode().isEmpty()) {
                    // Copies the raw field, so a value held as a ByteString stays undecoded until
                    // someone reads it.
                    goalCode = other.goalCode;
                    onChanged();
                }
                internalGetMutableActivityRanks().mergeFrom(
                        other.internalGetActivityRanks());
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * No required fields exist, so a builder can always be built.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses the input into a complete message and merges it. On a parse error the finally
             * block still merges the partly read message, if the exception carried one, before the
             * error is rethrown, so the builder keeps the fields read before the failure.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PerGoalRanks parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PerGoalRanks) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying I/O error when the parse failure
                    // wrapped one, and the parse exception itself otherwise.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int bitField0_;

            /**
             * Same String-or-ByteString holder as in the message, starting at the proto3 default
             * of an empty string.
             */
            public Object goalCode = "";

            /**
             * Decodes bytes set by setGoalCodeBytes or merged from a message on first read, then
             * caches the String in their place.
             */
            public String getGoalCode() {
                Object ref = goalCode;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    goalCode = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches the bytes, the mirror image of getGoalCode.
             */
            public ByteString getGoalCodeBytes() {
                Object ref = goalCode;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    goalCode = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected. An empty string is accepted and has the same effect as clearing,
             * because writeTo skips an empty goal code.
             */
            public Builder setGoalCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                goalCode = value;
                onChanged();
                return this;
            }

            public Builder clearGoalCode() {

                // Resets to the default instance's value, the empty string that its no-argument
                // constructor sets.
                goalCode = getDefaultInstance().getGoalCode();
                onChanged();
                return this;
            }

            /**
             * Rejects null, and rejects bytes that are not valid UTF-8 (checkByteStringIsUtf8
             * throws IllegalArgumentException), so later decoding in getGoalCode sees valid UTF-8.
             */
            public Builder setGoalCodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);

                goalCode = value;
                onChanged();
                return this;
            }

            /**
             * Null until the first write; after buildPartial it is shared with the built message
             * and immutable until the next write copies it.
             */
            public MapField<String, Float> activityRanks;

            /**
             * Read-side accessor: returns the current map, or a new empty one without storing it,
             * so reads do not create builder state.
             */
            public final MapField<String, Float> internalGetActivityRanks() {
                return activityRanks == null
                        ? MapField.emptyMapField(ActivityRanksDefaults.activityRanksDefaultEntry)
                        : activityRanks;
            }

            /**
             * Write-side accessor used by every mutator. It calls onChanged first, creates the map
             * on first use, and copies it when buildPartial has frozen it. The copy keeps the
             * entries, so a builder reused after build continues from the same content without
             * touching the built message.
             */
            public final MapField<String, Float> internalGetMutableActivityRanks() {
                onChanged();
                if (activityRanks == null) {
                    activityRanks = MapField.newMapField(ActivityRanksDefaults.activityRanksDefaultEntry);
                }
                if (!activityRanks.isMutable()) {
                    activityRanks = activityRanks.copy();
                }
                return activityRanks;
            }

            /**
             * Counts entries through the read-side accessor, so it gives 0 without creating a map.
             */
            public int getActivityRanksCount() {
                return internalGetActivityRanks().getMap().size();
            }

            /**
             * A null key throws NullPointerException before the lookup, as in the message class.
             */
            public boolean containsActivityRanks(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetActivityRanks().getMap().containsKey(key);
            }

            @Deprecated
            public Map<String, Float> getActivityRanks() {
                return getActivityRanksMap();
            }

            public Map<String, Float> getActivityRanksMap() {
                return internalGetActivityRanks().getMap();
            }

            /**
             * Returns a stored 0.0F rather than defaultValue, since presence is tested before the
             * value is read.
             */
            public float getActivityRanksOrDefault(String key, float defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, Float> map = internalGetActivityRanks().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * A missing key throws IllegalArgumentException; the lookup never creates or copies
             * the map.
             */
            public float getActivityRanksOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, Float> map = internalGetActivityRanks().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            /**
             * Clears through the mutable accessor, so a map shared with a built message is copied
             * before it is emptied and that message keeps its entries.
             */
            public Builder clearActivityRanks() {
                internalGetMutableActivityRanks().getMutableMap().clear();
                return this;
            }

            /**
             * Removing an absent key changes nothing in the map but still marks the builder
             * changed, since the mutable accessor calls onChanged.
             */
            public Builder removeActivityRanks(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableActivityRanks().getMutableMap().remove(key);
                return this;
            }

            /**
             * Deprecated direct access to the builder's live map; every call marks the builder
             * changed and may copy a frozen map first.
             */
            @Deprecated
            public Map<String, Float> getMutableActivityRanks() {
                return internalGetMutableActivityRanks().getMutableMap();
            }

            /**
             * Adds or replaces one entry, and a null key throws before the map is touched.
             * Example: putting ("a", 2F) over an existing ("a", 1F) leaves one entry holding 2F.
             */
            public Builder putActivityRanks(
                    String key,
                    float value) {
                if (key == null) {
                    throw new NullPointerException();
                }

                internalGetMutableActivityRanks().getMutableMap()
                        .put(key, value);
                return this;
            }

            /**
             * Adds every entry of values, replacing the value of any key already present.
             */
            public Builder putAllActivityRanks(
                    Map<String, Float> values) {
                internalGetMutableActivityRanks().getMutableMap()
                        .putAll(values);
                return this;
            }

            /**
             * Replaces the unknown fields this builder keeps; the base class does the work, and
             * final keeps subclasses from changing it.
             */
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Merges into the unknown fields already kept instead of replacing them.
             */
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Shared empty message with an empty goal code and no map; builders compare against it by
         * identity to skip work.
         */
        public static final PerGoalRanks DEFAULT_INSTANCE = new PerGoalRanks();

        public static PerGoalRanks getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Stateless parser shared by all parseFrom calls. parsePartialFrom hands off to the
         * parsing constructor, and AbstractParser's own parse methods then check initialization.
         */
        public static final Parser<PerGoalRanks>
                PARSER = new AbstractParser<PerGoalRanks>() {
            public PerGoalRanks parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PerGoalRanks(input, extensionRegistry);
            }
        };

        /**
         * Static access to the same shared parser, used for example when another message reads a
         * nested PerGoalRanks.
         */
        public static Parser<PerGoalRanks> parser() {
            return PARSER;
        }

        public Parser<PerGoalRanks> getParserForType() {
            return PARSER;
        }

        public PerGoalRanks getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Starts from defaults through this(), then reads tags until end of input (tag 0) or an
         * end-group tag, which parseUnknownField reports by returning false. Unrecognized tags go
         * into the unknown-field set. A repeated goal code keeps the last value read, and so does
         * a map key that appears twice.
         */
        public PerGoalRanks(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x1 records whether the map was created during this parse, so it is allocated
            // only when the first entry arrives.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // A tag is the field number times 8 plus the wire type: 10 is field 1
                    // length-delimited and 26 is field 3 length-delimited. The default branch is
                    // written first, but Java still matches the explicit cases before it.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // Invalid UTF-8 makes readStringRequireUtf8 throw
                            // InvalidProtocolBufferException, so a parsed goal code always decodes
                            // cleanly.
                            String s = input.readStringRequireUtf8();

                            goalCode = s;
                            break;
                        }
                        case 26: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                activityRanks = MapField.newMapField(
                                        ActivityRanksDefaults.activityRanksDefaultEntry);
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Each entry is its own length-delimited message; a key or value
                            // missing inside it reads as the entry defaults "" and 0.0F.
                            MapEntry<String, Float> entry
                                    = input.readMessage(
                                    ActivityRanksDefaults.activityRanksDefaultEntry.getParserForType(),
                                    extensionRegistry);
                            activityRanks.getMutableMap().put(
                                    entry.getKey(), entry.getValue());
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so that Builder.mergeFrom
                // can still merge what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are wrapped in InvalidProtocolBufferException with the same
                // partial message attached.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even an unfinished message carries the
                // unknown fields read so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
    }

    /**
     * Descriptor for PerGoalRanks, set in the static initializer from message type 0 of the file.
     */
    public static final Descriptors.Descriptor
            perGoalRanksDescriptor;
    /**
     * Reflection table for PerGoalRanks; its accessors are resolved on first use through
     * ensureFieldAccessorsInitialized.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            perGoalRanksAccessorTable;

    /**
     * Descriptor of the map entry type nested in PerGoalRanks; ActivityRanksDefaults reads it to
     * build the prototype entry.
     */
    public static final Descriptors.Descriptor
            activityRanksEntryDescriptor;
    /**
     * Accessor table for the map entry type, with Key and Value as its field names.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            activityRanksEntryAccessorTable;

    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="RepeatedPerGoalRanks">
    public interface RepeatedPerGoalRanksOrBuilder extends
            MessageOrBuilder {

        /**
         * Ranks in the order they were added or read from the wire.
         */
        List<PerGoalRanks>
        getRanksList();

        /**
         * Element at index; an index outside the list throws as the underlying list does.
         */
        PerGoalRanks getRanks(int index);

        /**
         * Number of PerGoalRanks elements; 0 when none were set.
         */
        int getRanksCount();

        /**
         * Same elements typed as the read interface, so a builder can return live nested builders
         * in place of messages.
         */
        List<? extends PerGoalRanksOrBuilder>
        getRanksOrBuilderList();

        PerGoalRanksOrBuilder getRanksOrBuilder(
                int index);
    }

    /**
     * Message that only wraps a repeated list of PerGoalRanks as field 1; the empty list is the
     * default and writes nothing.
     */
    public static final class RepeatedPerGoalRanks
            extends GeneratedMessageV3 implements
            RepeatedPerGoalRanksOrBuilder {

        private static final long serialVersionUID = 0L;

        public RepeatedPerGoalRanks(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public RepeatedPerGoalRanks() {
            // Starts from the shared immutable empty list, which parsing replaces only if a
            // field-1 element arrives.
            ranks = Collections.emptyList();
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new RepeatedPerGoalRanks();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public static Descriptors.Descriptor
        getDescriptor() {
            // Message type 1 of the file, assigned in the outer static initializer.
            return ActionPlanDSBE.repeatedPerGoalRanksDescriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ActionPlanDSBE.repeatedPerGoalRanksAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RepeatedPerGoalRanks.class, RepeatedPerGoalRanks.Builder.class);
        }

        /**
         * Wire field number of the list; each element is written as its own field-1 submessage.
         */
        public static final int RANKS_FIELD_NUMBER = 1;
        /**
         * Holds the element list as the builder or parser handed it over, without a copy.
         */
        public List<PerGoalRanks> ranks;

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<PerGoalRanks> getRanksList() {
            return ranks;
        }

        public List<? extends PerGoalRanksOrBuilder>
        getRanksOrBuilderList() {
            return ranks;
        }

        /**
         * Size of the stored list; 0 for the default instance.
         */
        public int getRanksCount() {
            return ranks.size();
        }

        public PerGoalRanks getRanks(int index) {
            return ranks.get(index);
        }

        public PerGoalRanksOrBuilder getRanksOrBuilder(
                int index) {
            return ranks.get(index);
        }

        public byte memoizedIsInitialized = -1;

        /**
         * Always ends up true, since there are no required fields; the cached byte only lets later
         * calls skip the check.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each element in list order as a length-delimited field-1 message, then the
         * unknown fields; an empty list writes only the unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < ranks.size(); i++) {
                output.writeMessage(1, ranks.get(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * Adds up tag, length prefix and body size for every element and caches the total.
         * Example: an element whose own size is 10 bytes adds 1 tag byte, 1 length byte and 10, so
         * 12.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < ranks.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, ranks.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Equal when both lists hold equal elements in the same order and the unknown fields
         * match; order counts, so [a, b] differs from [b, a].
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RepeatedPerGoalRanks)) {
                return super.equals(obj);
            }
            RepeatedPerGoalRanks other = (RepeatedPerGoalRanks) obj;

            if (!getRanksList()
                    .equals(other.getRanksList())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * The list contributes only when non-empty, and a list's hash depends on element order,
         * which fits equals.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (getRanksCount() > 0) {
                hash = (37 * hash) + RANKS_FIELD_NUMBER;
                hash = (53 * hash) + getRanksList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The parse overloads that follow work as in PerGoalRanks: all go through PARSER, and the
         * InputStream ones report read failures as plain IOException.
         */
        public static RepeatedPerGoalRanks parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RepeatedPerGoalRanks parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RepeatedPerGoalRanks parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RepeatedPerGoalRanks parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RepeatedPerGoalRanks parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RepeatedPerGoalRanks parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RepeatedPerGoalRanks parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static RepeatedPerGoalRanks parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Length-prefixed form: a varint byte count, then the message, so consecutive messages on
         * one stream can be told apart.
         */
        public static RepeatedPerGoalRanks parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static RepeatedPerGoalRanks parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RepeatedPerGoalRanks parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static RepeatedPerGoalRanks parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RepeatedPerGoalRanks prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance yields a fresh Builder; any other message is merged into one, which
         * copies its list by sharing rather than element by element.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Keeps ranks in one of two forms: a plain list, where bit 0x1 of bitField0_ marks a
         * private ArrayList this builder may change, or a RepeatedFieldBuilderV3 once a nested
         * builder is asked for. Exactly one of ranks and ranksBuilder is non-null at a time, and
         * each ranks method branches on ranksBuilder.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                RepeatedPerGoalRanksOrBuilder {

            public static Descriptors.Descriptor
            getDescriptor() {
                return ActionPlanDSBE.repeatedPerGoalRanksDescriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ActionPlanDSBE.repeatedPerGoalRanksAccessorTable
                        .ensureFieldAccessorsInitialized(
                                RepeatedPerGoalRanks.class, RepeatedPerGoalRanks.Builder.class);
            }

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the runtime flag alwaysUseFieldBuilders is set, moves to the field-builder form
             * at once.
             */
            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getRanksFieldBuilder();
                }
            }

            /**
             * In list form, swaps in the shared empty list and clears the ownership bit instead of
             * clearing in place, since the current list may be shared with a built or merged
             * message. In field-builder form the field builder empties itself.
             */
            public Builder clear() {
                super.clear();
                if (ranksBuilder == null) {
                    ranks = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ranksBuilder.clear();
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return ActionPlanDSBE.repeatedPerGoalRanksDescriptor;
            }

            public RepeatedPerGoalRanks getDefaultInstanceForType() {
                return RepeatedPerGoalRanks.getDefaultInstance();
            }

            /**
             * The initialization check cannot fail for this message; build differs from
             * buildPartial only in making it.
             */
            public RepeatedPerGoalRanks build() {
                RepeatedPerGoalRanks result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * In list form, a privately owned list is wrapped unmodifiable and the bit cleared, so
             * message and builder share the wrapper and the next builder edit copies it. In
             * field-builder form the field builder produces the list, building any nested builders
             * first.
             */
            public RepeatedPerGoalRanks buildPartial() {
                RepeatedPerGoalRanks result = new RepeatedPerGoalRanks(this);
                // Snapshot of the flags, read before the bit is cleared below.
                int from_bitField0_ = bitField0_;
                if (ranksBuilder == null) {
                    if (((from_bitField0_ & 0x00000001) != 0)) {
                        ranks = java.util.Collections.unmodifiableList(ranks);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.ranks = ranks;
                } else {
                    result.ranks = ranksBuilder.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Uses the typed merge for a RepeatedPerGoalRanks; any other Message goes to the
             * descriptor-based merge of the base class.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof RepeatedPerGoalRanks) {
                    return mergeFrom((RepeatedPerGoalRanks) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends the other message's ranks after this builder's. When this side is empty it
             * adopts the other list without copying and clears the ownership bit, so the first
             * later edit copies it and the other message stays untouched; otherwise it copies if
             * needed and appends. Example: merging [c] into [a, b] gives [a, b, c].
             */
            public Builder mergeFrom(RepeatedPerGoalRanks other) {
                if (other == RepeatedPerGoalRanks.getDefaultInstance()) {
                    return this;
                }
                if (ranksBuilder == null) {
                    if (!other.ranks.isEmpty()) {
                        if (ranks.isEmpty()) {
                            ranks = other.ranks;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureRanksIsMutable();
                            ranks.addAll(other.ranks);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.ranks.isEmpty()) {
                        // An empty field builder is detached with dispose and dropped in favour of
                        // the shared list, and is created again only when the runtime flag
                        // requires field builders.
                        if (ranksBuilder.isEmpty()) {
                            ranksBuilder.dispose();
                            ranksBuilder = null;
                            ranks = other.ranks;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            ranksBuilder =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getRanksFieldBuilder() : null;
                        } else {
                            ranksBuilder.addAllMessages(other.ranks);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message and merges it; on failure the partly read message is still
             * merged in the finally block before the error is rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RepeatedPerGoalRanks parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RepeatedPerGoalRanks) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x1 marks ranks as an ArrayList owned by this builder; when the bit is clear,
             * ranks may be the shared empty list or a list a message also holds.
             */
            public int bitField0_;

            /**
             * Starts as the shared immutable empty list, and becomes null once the builder moves
             * to the field-builder form.
             */
            public List<PerGoalRanks> ranks =
                    Collections.emptyList();

            /**
             * Copy-on-write guard called before every in-place change in list form. Example: after
             * buildPartial the builder and the message share [a]; addRanks(b) first copies into a
             * new ArrayList, so the builder holds [a, b] and the message keeps [a].
             */
            public final void ensureRanksIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    ranks = new ArrayList<PerGoalRanks>(ranks);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Created on demand by getRanksFieldBuilder; once present it owns the elements, and
             * ranks is null.
             */
            public RepeatedFieldBuilderV3<
                    PerGoalRanks, PerGoalRanks.Builder, PerGoalRanksOrBuilder> ranksBuilder;

            /**
             * In list form returns an unmodifiable view, so callers cannot change the list behind
             * ensureRanksIsMutable.
             */
            public List<PerGoalRanks> getRanksList() {
                if (ranksBuilder == null) {
                    return Collections.unmodifiableList(ranks);
                } else {
                    return ranksBuilder.getMessageList();
                }
            }

            /**
             * Reads the size from whichever form currently holds the elements.
             */
            public int getRanksCount() {
                if (ranksBuilder == null) {
                    return ranks.size();
                } else {
                    return ranksBuilder.getCount();
                }
            }

            /**
             * In field-builder form this builds the nested builder at index, if there is one, to
             * return a message.
             */
            public PerGoalRanks getRanks(int index) {
                if (ranksBuilder == null) {
                    return ranks.get(index);
                } else {
                    return ranksBuilder.getMessage(index);
                }
            }

            /**
             * Replaces the element at index. Null is rejected in list form, and an index outside
             * the list throws from the list's set.
             */
            public Builder setRanks(
                    int index, PerGoalRanks value) {
                if (ranksBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRanksIsMutable();
                    ranks.set(index, value);
                    onChanged();
                } else {
                    ranksBuilder.setMessage(index, value);
                }
                return this;
            }

            /**
             * Builds builderForValue at call time and stores the result, so later edits to that
             * builder are not seen here.
             */
            public Builder setRanks(
                    int index, PerGoalRanks.Builder builderForValue) {
                if (ranksBuilder == null) {
                    ensureRanksIsMutable();
                    ranks.set(index, builderForValue.build());
                    onChanged();
                } else {
                    ranksBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends at the end; in list form a shared list is copied first.
             */
            public Builder addRanks(PerGoalRanks value) {
                if (ranksBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRanksIsMutable();
                    ranks.add(value);
                    onChanged();
                } else {
                    ranksBuilder.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at index and shifts later elements right; index may equal the size, which
             * appends.
             */
            public Builder addRanks(
                    int index, PerGoalRanks value) {
                if (ranksBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRanksIsMutable();
                    ranks.add(index, value);
                    onChanged();
                } else {
                    ranksBuilder.addMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the given builder now and appends the resulting message.
             */
            public Builder addRanks(
                    PerGoalRanks.Builder builderForValue) {
                if (ranksBuilder == null) {
                    ensureRanksIsMutable();
                    ranks.add(builderForValue.build());
                    onChanged();
                } else {
                    ranksBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * Builds the given builder now and inserts the result at index.
             */
            public Builder addRanks(
                    int index, PerGoalRanks.Builder builderForValue) {
                if (ranksBuilder == null) {
                    ensureRanksIsMutable();
                    ranks.add(index, builderForValue.build());
                    onChanged();
                } else {
                    ranksBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends every element of values in iteration order; in list form the library helper
             * adds them to the owned list.
             */
            public Builder addAllRanks(
                    Iterable<? extends PerGoalRanks> values) {
                if (ranksBuilder == null) {
                    ensureRanksIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, ranks);
                    onChanged();
                } else {
                    ranksBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * Drops the list by swapping in the shared empty one, so messages sharing the old list
             * are unaffected.
             */
            public Builder clearRanks() {
                if (ranksBuilder == null) {
                    ranks = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    ranksBuilder.clear();
                }
                return this;
            }

            /**
             * Removes the element at index and shifts later ones left; a shared list is copied
             * first.
             */
            public Builder removeRanks(int index) {
                if (ranksBuilder == null) {
                    ensureRanksIsMutable();
                    ranks.remove(index);
                    onChanged();
                } else {
                    ranksBuilder.remove(index);
                }
                return this;
            }

            /**
             * Returns a live builder for the element at index. This moves the builder to
             * field-builder form, and edits made to the returned builder show up in the next
             * build.
             */
            public PerGoalRanks.Builder getRanksBuilder(
                    int index) {
                return getRanksFieldBuilder().getBuilder(index);
            }

            /**
             * The message itself in list form, or the nested builder at index when one exists in
             * field-builder form.
             */
            public PerGoalRanksOrBuilder getRanksOrBuilder(
                    int index) {
                if (ranksBuilder == null) {
                    return ranks.get(index);
                } else {
                    return ranksBuilder.getMessageOrBuilder(index);
                }
            }

            /**
             * In field-builder form the list mixes messages and live builders, according to which
             * elements have builders.
             */
            public List<? extends PerGoalRanksOrBuilder>
            getRanksOrBuilderList() {
                if (ranksBuilder != null) {
                    return ranksBuilder.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(ranks);
                }
            }

            /**
             * Appends a new element that starts as the PerGoalRanks default and returns its
             * builder for editing in place; this moves the builder to field-builder form.
             */
            public PerGoalRanks.Builder addRanksBuilder() {
                return getRanksFieldBuilder().addBuilder(
                        PerGoalRanks.getDefaultInstance());
            }

            /**
             * Same as addRanksBuilder(), but inserts the new element at index.
             */
            public PerGoalRanks.Builder addRanksBuilder(
                    int index) {
                return getRanksFieldBuilder().addBuilder(
                        index, PerGoalRanks.getDefaultInstance());
            }

            /**
             * All elements as builders; calling it moves the builder to field-builder form and
             * creates a builder for each element.
             */
            public List<PerGoalRanks.Builder>
            getRanksBuilderList() {
                return getRanksFieldBuilder().getBuilderList();
            }

            /**
             * Hands the current list to a new RepeatedFieldBuilderV3 and tells it whether that
             * list is privately owned, so it knows whether the list is its own to change. It links
             * the field builder to this builder's parent chain and clean state, then sets ranks to
             * null so later calls take the field-builder branches.
             */
            public final RepeatedFieldBuilderV3<
                    PerGoalRanks, PerGoalRanks.Builder, PerGoalRanksOrBuilder>
            getRanksFieldBuilder() {
                if (ranksBuilder == null) {
                    ranksBuilder = new RepeatedFieldBuilderV3<
                            PerGoalRanks, PerGoalRanks.Builder, PerGoalRanksOrBuilder>(
                            ranks,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    ranks = null;
                }
                return ranksBuilder;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Shared empty instance whose ranks list is the immutable empty list.
         */
        public static final RepeatedPerGoalRanks DEFAULT_INSTANCE = new RepeatedPerGoalRanks();

        public static RepeatedPerGoalRanks getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Stateless shared parser; each parse goes through the parsing constructor below.
         */
        public static final Parser<RepeatedPerGoalRanks>
                PARSER = new AbstractParser<RepeatedPerGoalRanks>() {
            public RepeatedPerGoalRanks parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new RepeatedPerGoalRanks(input, extensionRegistry);
            }
        };

        public static Parser<RepeatedPerGoalRanks> parser() {
            return PARSER;
        }

        public Parser<RepeatedPerGoalRanks> getParserForType() {
            return PARSER;
        }

        public RepeatedPerGoalRanks getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each field-1 tag (wire tag 10) parses one PerGoalRanks from a length-delimited slice and
         * appends it; other tags go to the unknown-field set, and tag 0 or an end-group tag ends
         * the loop.
         */
        public RepeatedPerGoalRanks(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x1 notes that the default empty list was replaced by a new ArrayList during
            // this parse.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                ranks = new ArrayList<PerGoalRanks>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            ranks.add(
                                    input.readMessage(PerGoalRanks.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message goes with the exception so a Builder merge can keep
                // what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Only a list created during this parse is wrapped unmodifiable; otherwise ranks
                // is still the immutable empty list from this(). This runs on failure too, so a
                // partial message also exposes an unmodifiable list.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    ranks = java.util.Collections.unmodifiableList(ranks);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
    }

    /**
     * Descriptor for RepeatedPerGoalRanks, message type 1 of the file.
     */
    public static final Descriptors.Descriptor
            repeatedPerGoalRanksDescriptor;
    /**
     * Reflection table for RepeatedPerGoalRanks, with the single field name Ranks.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            repeatedPerGoalRanksAccessorTable;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="ExperimentActivityRanks">
    public interface ExperimentActivityRanksOrBuilder extends
            MessageOrBuilder {

        /**
         * int32 identifier; 0 is the default and is not written to the wire, so it reads back the
         * same as an absent value.
         */
        int getExperimentId();

        /**
         * Batch identifier as text, decoded lazily from bytes when needed.
         */
        String getBatchId();

        ByteString
        getBatchIdBytes();

        /**
         * Ranks in the order they were added or read.
         */
        List<PerGoalRanks>
        getRanksList();

        PerGoalRanks getRanks(int index);

        int getRanksCount();

        List<? extends PerGoalRanksOrBuilder>
        getRanksOrBuilderList();

        PerGoalRanksOrBuilder getRanksOrBuilder(
                int index);
    }

    /**
     * Message with an int32 experimentId as field 1, a string batchId as field 2 and a repeated
     * list of PerGoalRanks as field 3; zero, the empty string and the empty list are defaults and
     * are not written.
     */
    public static final class ExperimentActivityRanks
            extends GeneratedMessageV3 implements
            ExperimentActivityRanksOrBuilder {

        private static final long serialVersionUID = 0L;

        public ExperimentActivityRanks(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets the proto3 defaults for the string and the list; experimentId starts at the int
         * default 0.
         */
        public ExperimentActivityRanks() {
            batchId = "";
            ranks = Collections.emptyList();
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new ExperimentActivityRanks();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public static Descriptors.Descriptor
        getDescriptor() {
            return ActionPlanDSBE.experimentActivityRanksDescriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ActionPlanDSBE.experimentActivityRanksAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ExperimentActivityRanks.class, ExperimentActivityRanks.Builder.class);
        }

        /**
         * Wire field number of experimentId; hashCode also mixes it in.
         */
        public static final int EXPERIMENT_ID_FIELD_NUMBER = 1;
        /**
         * Plain int: after a write and read, 0 cannot be told apart from a missing field.
         */
        public int experimentId;

        public int getExperimentId() {
            return experimentId;
        }

        /**
         * Wire field number of batchId.
         */
        public static final int BATCH_ID_FIELD_NUMBER = 2;
        /**
         * Holds a String or a UTF-8 ByteString, swapped and cached by the getters below as
         * goalCode is in PerGoalRanks.
         */
        public volatile Object batchId;

        /**
         * A ByteString value is decoded once and the String cached in its place.
         */
        public String getBatchId() {
            Object ref = batchId;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                batchId = s;
                return s;
            }
        }

        /**
         * A String value is encoded once and the bytes cached, which writeTo and getSerializedSize
         * then reuse.
         */
        public ByteString
        getBatchIdBytes() {
            Object ref = batchId;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                batchId = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Wire field number of the ranks list; each element is its own field-3 submessage.
         */
        public static final int RANKS_FIELD_NUMBER = 3;
        public List<PerGoalRanks> ranks;

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<PerGoalRanks> getRanksList() {
            return ranks;
        }

        public List<? extends PerGoalRanksOrBuilder>
        getRanksOrBuilderList() {
            return ranks;
        }

        public int getRanksCount() {
            return ranks.size();
        }

        public PerGoalRanks getRanks(int index) {
            return ranks.get(index);
        }

        public PerGoalRanksOrBuilder getRanksOrBuilder(
                int index) {
            return ranks.get(index);
        }

        public byte memoizedIsInitialized = -1;

        /**
         * No required fields, so this always ends up true; the cached byte only spares later calls
         * the check.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes in field order: experimentId only when non-zero, batchId only when its bytes are
         * non-empty, then each rank in list order, then the unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (experimentId != 0) {
                output.writeInt32(1, experimentId);
            }
            if (!getBatchIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, batchId);
            }
            for (int i = 0; i < ranks.size(); i++) {
                output.writeMessage(3, ranks.get(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * Sums the same fields writeTo writes and caches the result in memoizedSize, with -1
         * meaning not yet computed.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // computeInt32Size counts the tag plus a varint: 150 takes 1 + 2 = 3 bytes, while any
            // negative id is sign-extended to a 10-byte varint, 11 bytes in all.
            if (experimentId != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, experimentId);
            }
            if (!getBatchIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, batchId);
            }
            for (int i = 0; i < ranks.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, ranks.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Equal when the ids, the decoded batch ids, the ranks in order and the unknown fields all
         * match; any other type goes to the superclass comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ExperimentActivityRanks)) {
                return super.equals(obj);
            }
            ExperimentActivityRanks other = (ExperimentActivityRanks) obj;

            if (getExperimentId()
                    != other.getExperimentId()) {
                return false;
            }
            if (!getBatchId()
                    .equals(other.getBatchId())) {
                return false;
            }
            if (!getRanksList()
                    .equals(other.getRanksList())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The id contributes its int value directly and the batch id always contributes, while
            // ranks contribute only when the list is non-empty.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + EXPERIMENT_ID_FIELD_NUMBER;
            hash = (53 * hash) + getExperimentId();
            hash = (37 * hash) + BATCH_ID_FIELD_NUMBER;
            hash = (53 * hash) + getBatchId().hashCode();
            if (getRanksCount() > 0) {
                hash = (37 * hash) + RANKS_FIELD_NUMBER;
                hash = (53 * hash) + getRanksList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The parse overloads that follow all delegate to PARSER as in the other messages; the
         * InputStream ones report read failures as IOException.
         */
        public static ExperimentActivityRanks parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ExperimentActivityRanks parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ExperimentActivityRanks parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ExperimentActivityRanks parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ExperimentActivityRanks parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ExperimentActivityRanks parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ExperimentActivityRanks parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ExperimentActivityRanks parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ExperimentActivityRanks parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ExperimentActivityRanks parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ExperimentActivityRanks parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ExperimentActivityRanks parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ExperimentActivityRanks prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance gives a fresh Builder; any other message is merged into one,
         * sharing its ranks list rather than copying it.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Builder with scalar and string setters plus the same two-form ranks storage as
         * RepeatedPerGoalRanks.Builder: a copy-on-write list guarded by bit 0x1, or a
         * RepeatedFieldBuilderV3 once nested builders are requested.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                ExperimentActivityRanksOrBuilder {

            public static Descriptors.Descriptor
            getDescriptor() {
                return ActionPlanDSBE.experimentActivityRanksDescriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ActionPlanDSBE.experimentActivityRanksAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ExperimentActivityRanks.class, ExperimentActivityRanks.Builder.class);
            }

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * With the runtime flag alwaysUseFieldBuilders set, the ranks field builder is created
             * at construction.
             */
            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getRanksFieldBuilder();
                }
            }

            /**
             * Resets the id to 0 and the batch id to "", then empties ranks by swapping in the
             * shared empty list or by clearing the field builder, so messages sharing the old list
             * keep it.
             */
            public Builder clear() {
                super.clear();
                experimentId = 0;

                batchId = "";

                if (ranksBuilder == null) {
                    ranks = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ranksBuilder.clear();
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return ActionPlanDSBE.experimentActivityRanksDescriptor;
            }

            public ExperimentActivityRanks getDefaultInstanceForType() {
                return ExperimentActivityRanks.getDefaultInstance();
            }

            /**
             * The initialization check never fails here, since there are no required fields.
             */
            public ExperimentActivityRanks build() {
                ExperimentActivityRanks result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the id and the batch-id reference. A privately owned ranks list is wrapped
             * unmodifiable and shared with the message, and clearing the bit makes the builder
             * copy it before its next change.
             */
            public ExperimentActivityRanks buildPartial() {
                ExperimentActivityRanks result = new ExperimentActivityRanks(this);
                result.experimentId = experimentId;
                result.batchId = batchId;
                if (ranksBuilder == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        ranks = java.util.Collections.unmodifiableList(ranks);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.ranks = ranks;
                } else {
                    result.ranks = ranksBuilder.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Typed merge for ExperimentActivityRanks; any other Message goes to the base class's
             * descriptor-based merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof ExperimentActivityRanks) {
                    return mergeFrom((ExperimentActivityRanks) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A non-zero id overwrites, through setExperimentId so onChanged fires; zero never
             * overwrites because it counts as unset. Example: a builder holding id 7 keeps 7 when
             * merged with id 0 and becomes 9 when merged with id 9. batchId is replaced only when
             * non-empty, and ranks are appended as in RepeatedPerGoalRanks.
             */
            public Builder mergeFrom(ExperimentActivityRanks other) {
                if (other == ExperimentActivityRanks.getDefaultInstance()) {
                    return this;
                }
                if (other.getExperimentId() != 0) {
                    setExperimentId(other.getExperimentId());
                }
                if (!other.getBatchId().isEmpty()) {
                    batchId = other.batchId;
                    onChanged();
                }
                if (ranksBuilder == null) {
                    if (!other.ranks.isEmpty()) {
                        if (ranks.isEmpty()) {
                            ranks = other.ranks;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureRanksIsMutable();
                            ranks.addAll(other.ranks);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.ranks.isEmpty()) {
                        // An empty field builder is detached and dropped, the other list is
                        // adopted by sharing, and a field builder is created again only if the
                        // runtime flag demands one.
                        if (ranksBuilder.isEmpty()) {
                            ranksBuilder.dispose();
                            ranksBuilder = null;
                            ranks = other.ranks;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            ranksBuilder =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getRanksFieldBuilder() : null;
                        } else {
                            ranksBuilder.addAllMessages(other.ranks);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a full message and merges it; on failure whatever was read is still merged
             * before the exception goes on.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ExperimentActivityRanks parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ExperimentActivityRanks) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x1 marks ranks as an ArrayList owned by this builder; clear means it may be
             * shared.
             */
            public int bitField0_;

            /**
             * Builder copy of the id, 0 until set or merged.
             */
            public int experimentId;

            public int getExperimentId() {
                return experimentId;
            }

            /**
             * Any int is accepted, negatives included; setting 0 has the same effect as clearing,
             * since 0 is not written.
             */
            public Builder setExperimentId(int value) {

                experimentId = value;
                onChanged();
                return this;
            }

            /**
             * Restores the default 0 and marks the builder changed.
             */
            public Builder clearExperimentId() {

                experimentId = 0;
                onChanged();
                return this;
            }

            /**
             * String-or-ByteString holder for the batch id, starting at the empty default.
             */
            public Object batchId = "";

            /**
             * Decodes bytes on first read and caches the String.
             */
            public String getBatchId() {
                Object ref = batchId;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    batchId = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes the String once and caches the bytes.
             */
            public ByteString
            getBatchIdBytes() {
                Object ref = batchId;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    batchId = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected; the empty string is allowed and is not written by writeTo.
             */
            public Builder setBatchId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                batchId = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's value, the empty string from its constructor.
             */
            public Builder clearBatchId() {

                batchId = getDefaultInstance().getBatchId();
                onChanged();
                return this;
            }

            /**
             * Accepts only non-null, valid UTF-8 bytes; checkByteStringIsUtf8 throws
             * IllegalArgumentException otherwise, so later decoding sees valid UTF-8.
             */
            public Builder setBatchIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);

                batchId = value;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list and becomes null after the switch to
             * field-builder form.
             */
            public List<PerGoalRanks> ranks =
                    Collections.emptyList();

            /**
             * Copies a shared list into a new ArrayList before its first in-place change and sets
             * the ownership bit, so built or merged messages keep their own elements.
             */
            public final void ensureRanksIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    ranks = new ArrayList<PerGoalRanks>(ranks);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Created by getRanksFieldBuilder; while it exists it holds every element and ranks is
             * null.
             */
            public RepeatedFieldBuilderV3<
                    PerGoalRanks, PerGoalRanks.Builder, PerGoalRanksOrBuilder> ranksBuilder;

            /**
             * Unmodifiable view in list form, so outside code cannot change the list without the
             * copy guard.
             */
            public List<PerGoalRanks> getRanksList() {
                if (ranksBuilder == null) {
                    return Collections.unmodifiableList(ranks);
                } else {
                    return ranksBuilder.getMessageList();
                }
            }

            public int getRanksCount() {
                if (ranksBuilder == null) {
                    return ranks.size();
                } else {
                    return ranksBuilder.getCount();
                }
            }

            public PerGoalRanks getRanks(int index) {
                if (ranksBuilder == null) {
                    return ranks.get(index);
                } else {
                    return ranksBuilder.getMessage(index);
                }
            }

            /**
             * Replaces the element at index; null is rejected in list form, and an index out of
             * range throws from the list.
             */
            public Builder setRanks(
                    int index, PerGoalRanks value) {
                if (ranksBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRanksIsMutable();
                    ranks.set(index, value);
                    onChanged();
                } else {
                    ranksBuilder.setMessage(index, value);
                }
                return this;
            }

            /**
             * Builds builderForValue now; later edits to it do not reach this list.
             */
            public Builder setRanks(
                    int index, PerGoalRanks.Builder builderForValue) {
                if (ranksBuilder == null) {
                    ensureRanksIsMutable();
                    ranks.set(index, builderForValue.build());
                    onChanged();
                } else {
                    ranksBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends at the end, copying a shared list first in list form.
             */
            public Builder addRanks(PerGoalRanks value) {
                if (ranksBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRanksIsMutable();
                    ranks.add(value);
                    onChanged();
                } else {
                    ranksBuilder.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at index, shifting later elements right; an index equal to the size appends.
             */
            public Builder addRanks(
                    int index, PerGoalRanks value) {
                if (ranksBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRanksIsMutable();
                    ranks.add(index, value);
                    onChanged();
                } else {
                    ranksBuilder.addMessage(index, value);
                }
                return this;
            }

            public Builder addRanks(
                    PerGoalRanks.Builder builderForValue) {
                if (ranksBuilder == null) {
                    ensureRanksIsMutable();
                    ranks.add(builderForValue.build());
                    onChanged();
                } else {
                    ranksBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addRanks(
                    int index, PerGoalRanks.Builder builderForValue) {
                if (ranksBuilder == null) {
                    ensureRanksIsMutable();
                    ranks.add(index, builderForValue.build());
                    onChanged();
                } else {
                    ranksBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends all of values in iteration order.
             */
            public Builder addAllRanks(
                    Iterable<? extends PerGoalRanks> values) {
                if (ranksBuilder == null) {
                    ensureRanksIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, ranks);
                    onChanged();
                } else {
                    ranksBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * Swaps in the shared empty list rather than clearing in place, so a list shared with
             * a message is left intact.
             */
            public Builder clearRanks() {
                if (ranksBuilder == null) {
                    ranks = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    ranksBuilder.clear();
                }
                return this;
            }

            /**
             * Removes at index, shifting later elements left; a shared list is copied first.
             */
            public Builder removeRanks(int index) {
                if (ranksBuilder == null) {
                    ensureRanksIsMutable();
                    ranks.remove(index);
                    onChanged();
                } else {
                    ranksBuilder.remove(index);
                }
                return this;
            }

            /**
             * Returns a live nested builder for the element at index and moves this builder to
             * field-builder form.
             */
            public PerGoalRanks.Builder getRanksBuilder(
                    int index) {
                return getRanksFieldBuilder().getBuilder(index);
            }

            public PerGoalRanksOrBuilder getRanksOrBuilder(
                    int index) {
                if (ranksBuilder == null) {
                    return ranks.get(index);
                } else {
                    return ranksBuilder.getMessageOrBuilder(index);
                }
            }

            public List<? extends PerGoalRanksOrBuilder>
            getRanksOrBuilderList() {
                if (ranksBuilder != null) {
                    return ranksBuilder.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(ranks);
                }
            }

            /**
             * Appends a default PerGoalRanks as a live builder and returns it for editing in
             * place.
             */
            public PerGoalRanks.Builder addRanksBuilder() {
                return getRanksFieldBuilder().addBuilder(
                        PerGoalRanks.getDefaultInstance());
            }

            public PerGoalRanks.Builder addRanksBuilder(
                    int index) {
                return getRanksFieldBuilder().addBuilder(
                        index, PerGoalRanks.getDefaultInstance());
            }

            public List<PerGoalRanks.Builder>
            getRanksBuilderList() {
                return getRanksFieldBuilder().getBuilderList();
            }

            /**
             * Moves the elements into a new RepeatedFieldBuilderV3, telling it whether the list is
             * privately owned and linking it to this builder's parent and clean state, then sets
             * ranks to null so later calls use the field builder.
             */
            public final RepeatedFieldBuilderV3<
                    PerGoalRanks, PerGoalRanks.Builder, PerGoalRanksOrBuilder>
            getRanksFieldBuilder() {
                if (ranksBuilder == null) {
                    ranksBuilder = new RepeatedFieldBuilderV3<
                            PerGoalRanks, PerGoalRanks.Builder, PerGoalRanksOrBuilder>(
                            ranks,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    ranks = null;
                }
                return ranksBuilder;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Shared empty instance: id 0, empty batch id and empty ranks list.
         */
        public static final ExperimentActivityRanks DEFAULT_INSTANCE = new ExperimentActivityRanks();

        public static ExperimentActivityRanks getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Stateless shared parser that hands each parse to the constructor below.
         */
        public static final Parser<ExperimentActivityRanks>
                PARSER = new AbstractParser<ExperimentActivityRanks>() {
            public ExperimentActivityRanks parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ExperimentActivityRanks(input, extensionRegistry);
            }
        };

        public static Parser<ExperimentActivityRanks> parser() {
            return PARSER;
        }

        public Parser<ExperimentActivityRanks> getParserForType() {
            return PARSER;
        }

        public ExperimentActivityRanks getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Reads tags until end of input or an end-group tag: 8 is field 1 as a varint, 18 is field
         * 2 length-delimited, 26 is field 3 length-delimited, and anything else goes into the
         * unknown-field set. Repeated scalar or string fields keep the last value read.
         */
        public ExperimentActivityRanks(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {

                            // readInt32 reads a varint and keeps the low 32 bits, so the 10-byte
                            // form written for a negative id reads back as the same negative
                            // value.
                            experimentId = input.readInt32();
                            break;
                        }
                        case 18: {
                            // Invalid UTF-8 throws InvalidProtocolBufferException here, failing
                            // the parse.
                            String s = input.readStringRequireUtf8();

                            batchId = s;
                            break;
                        }
                        case 26: {
                            // The first field-3 element replaces the immutable default list with a
                            // new ArrayList; later elements append to it.
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                ranks = new ArrayList<PerGoalRanks>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            ranks.add(
                                    input.readMessage(PerGoalRanks.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Only a list created in this parse is wrapped unmodifiable; this also runs on
                // failure, so a partial message exposes an unmodifiable list.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    ranks = java.util.Collections.unmodifiableList(ranks);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
    }

    /**
     * Descriptor for ExperimentActivityRanks, message type 2 of the file.
     */
    public static final Descriptors.Descriptor
            experimentActivityRanksDescriptor;
    /**
     * Reflection table for ExperimentActivityRanks with the field names ExperimentId, BatchId and
     * Ranks.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            experimentActivityRanksAccessorTable;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="MemberActivityRanks">
    public interface MemberActivityRanksOrBuilder extends
            MessageOrBuilder {

        /**
         * User identifier as text; values set through bytes are decoded on first read.
         */
        String getUserUuid();

        ByteString
        getUserUuidBytes();

        /**
         * Batch identifier as text, with the same lazy decoding.
         */
        String getBatchId();

        ByteString
        getBatchIdBytes();

        /**
         * Ranks in the order they were added or read.
         */
        List<PerGoalRanks>
        getRanksList();

        PerGoalRanks getRanks(int index);

        int getRanksCount();

        List<? extends PerGoalRanksOrBuilder>
        getRanksOrBuilderList();

        PerGoalRanksOrBuilder getRanksOrBuilder(
                int index);
    }

    /**
     * Message with a string userUuid as field 1, a string batchId as field 2 and a repeated list
     * of PerGoalRanks as field 3; empty strings and an empty list are defaults and are not
     * written.
     */
    public static final class MemberActivityRanks
            extends GeneratedMessageV3 implements
            MemberActivityRanksOrBuilder {

        private static final long serialVersionUID = 0L;

        public MemberActivityRanks(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets the proto3 defaults: both strings empty and ranks the shared immutable empty list.
         */
        public MemberActivityRanks() {
            userUuid = "";
            batchId = "";
            ranks = Collections.emptyList();
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new MemberActivityRanks();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public static Descriptors.Descriptor
        getDescriptor() {
            return ActionPlanDSBE.memberActivityRanksDescriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ActionPlanDSBE.memberActivityRanksAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MemberActivityRanks.class, MemberActivityRanks.Builder.class);
        }

        /**
         * Wire field number of userUuid; hashCode also mixes it in.
         */
        public static final int USER_UUID_FIELD_NUMBER = 1;
        /**
         * Holds a String or a UTF-8 ByteString, cached in whichever form was requested last;
         * volatile publishes that swap to other threads.
         */
        public volatile Object userUuid;

        /**
         * A ByteString value is decoded once and replaced by the String.
         */
        public String getUserUuid() {
            Object ref = userUuid;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                userUuid = s;
                return s;
            }
        }

        /**
         * A String value is encoded once and replaced by the bytes, which the writer then reuses.
         */
        public ByteString
        getUserUuidBytes() {
            Object ref = userUuid;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                userUuid = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int BATCH_ID_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString holder, for the batch id.
         */
        public volatile Object batchId;

        public String getBatchId() {
            Object ref = batchId;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                batchId = s;
                return s;
            }
        }

        public ByteString
        getBatchIdBytes() {
            Object ref = batchId;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                batchId = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int RANKS_FIELD_NUMBER = 3;
        /**
         * Element list as handed over by a builder or the parser, without a copy.
         */
        public List<PerGoalRanks> ranks;

        public List<PerGoalRanks> getRanksList() {
            return ranks;
        }

        public List<? extends PerGoalRanksOrBuilder>
        getRanksOrBuilderList() {
            return ranks;
        }

        public int getRanksCount() {
            return ranks.size();
        }

        public PerGoalRanks getRanks(int index) {
            return ranks.get(index);
        }

        public PerGoalRanksOrBuilder getRanksOrBuilder(
                int index) {
            return ranks.get(index);
        }

        public byte memoizedIsInitialized = -1;

        /**
         * Always ends up true, since no field is required; the cached byte only skips the check
         * after the first call.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes userUuid, then batchId, each only when its UTF-8 bytes are non-empty, then every
         * rank in list order, then the unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getUserUuidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, userUuid);
            }
            if (!getBatchIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, batchId);
            }
            for (int i = 0; i < ranks.size(); i++) {
                output.writeMessage(3, ranks.get(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * Sums the same fields writeTo writes and caches the total. Example: a 36-character ASCII
         * userUuid costs 1 tag byte, 1 length byte and 36 bytes of text, 38 in all.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getUserUuidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, userUuid);
            }
            if (!getBatchIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, batchId);
            }
            for (int i = 0; i < ranks.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, ranks.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Equal when both decoded strings, the ranks in order and the unknown fields all match;
         * any other type goes to the superclass comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MemberActivityRanks)) {
                return super.equals(obj);
            }
            MemberActivityRanks other = (MemberActivityRanks) obj;

            if (!getUserUuid()
                    .equals(other.getUserUuid())) {
                return false;
            }
            if (!getBatchId()
                    .equals(other.getBatchId())) {
                return false;
            }
            if (!getRanksList()
                    .equals(other.getRanksList())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Both strings always contribute, even when empty, while ranks contribute only when
            // the list is non-empty.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + USER_UUID_FIELD_NUMBER;
            hash = (53 * hash) + getUserUuid().hashCode();
            hash = (37 * hash) + BATCH_ID_FIELD_NUMBER;
            hash = (53 * hash) + getBatchId().hashCode();
            if (getRanksCount() > 0) {
                hash = (37 * hash) + RANKS_FIELD_NUMBER;
                hash = (53 * hash) + getRanksList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The parse overloads that follow all delegate to PARSER; the InputStream ones report read
         * failures as IOException instead of wrapping them.
         */
        public static MemberActivityRanks parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MemberActivityRanks parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MemberActivityRanks parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MemberActivityRanks parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MemberActivityRanks parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MemberActivityRanks parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MemberActivityRanks parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static MemberActivityRanks parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MemberActivityRanks parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static MemberActivityRanks parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static MemberActivityRanks parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static MemberActivityRanks parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MemberActivityRanks prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance gives a fresh Builder; any other message is merged into one, its
         * ranks list shared until the builder changes it.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Builder with two string fields plus the copy-on-write ranks storage used by the other
         * list-holding builders: a list guarded by bit 0x1, or a RepeatedFieldBuilderV3 once
         * nested builders are requested.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                MemberActivityRanksOrBuilder {

            public static Descriptors.Descriptor
            getDescriptor() {
                return ActionPlanDSBE.memberActivityRanksDescriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ActionPlanDSBE.memberActivityRanksAccessorTable
                        .ensureFieldAccessorsInitialized(
                                MemberActivityRanks.class, MemberActivityRanks.Builder.class);
            }

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getRanksFieldBuilder();
                }
            }

            /**
             * Resets both strings to "" and empties ranks by swapping in the shared empty list, or
             * by clearing the field builder.
             */
            public Builder clear() {
                super.clear();
                userUuid = "";

                batchId = "";

                if (ranksBuilder == null) {
                    ranks = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ranksBuilder.clear();
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return ActionPlanDSBE.memberActivityRanksDescriptor;
            }

            public MemberActivityRanks getDefaultInstanceForType() {
                return MemberActivityRanks.getDefaultInstance();
            }

            public MemberActivityRanks build() {
                MemberActivityRanks result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both string references. A privately owned ranks list is wrapped unmodifiable
             * and shared with the message, and clearing the bit makes the builder copy it before
             * its next change.
             */
            public MemberActivityRanks buildPartial() {
                MemberActivityRanks result = new MemberActivityRanks(this);
                result.userUuid = userUuid;
                result.batchId = batchId;
                if (ranksBuilder == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        ranks = java.util.Collections.unmodifiableList(ranks);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.ranks = ranks;
                } else {
                    result.ranks = ranksBuilder.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof MemberActivityRanks) {
                    return mergeFrom((MemberActivityRanks) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Each string is replaced only when the other message's value is non-empty, so a merge
             * can never clear a string; ranks are appended, with the other list adopted by sharing
             * when this side is empty.
             */
            public Builder mergeFrom(MemberActivityRanks other) {
                if (other == MemberActivityRanks.getDefaultInstance()) {
                    return this;
                }
                if (!other.getUserUuid().isEmpty()) {
                    userUuid = other.userUuid;
                    onChanged();
                }
                if (!other.getBatchId().isEmpty()) {
                    batchId = other.batchId;
                    onChanged();
                }
                if (ranksBuilder == null) {
                    if (!other.ranks.isEmpty()) {
                        if (ranks.isEmpty()) {
                            ranks = other.ranks;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureRanksIsMutable();
                            ranks.addAll(other.ranks);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.ranks.isEmpty()) {
                        // An empty field builder is detached and dropped so the other list can be
                        // shared; it comes back only when the runtime flag demands field builders.
                        if (ranksBuilder.isEmpty()) {
                            ranksBuilder.dispose();
                            ranksBuilder = null;
                            ranks = other.ranks;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            ranksBuilder =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getRanksFieldBuilder() : null;
                        } else {
                            ranksBuilder.addAllMessages(other.ranks);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a full message and merges it; on failure the partly read message is still
             * merged before the error is rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                MemberActivityRanks parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MemberActivityRanks) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int bitField0_;

            /**
             * String-or-ByteString holder for the builder's user id, starting empty.
             */
            public Object userUuid = "";

            /**
             * Decodes bytes on first read and caches the String.
             */
            public String getUserUuid() {
                Object ref = userUuid;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    userUuid = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes the String once and caches the bytes.
             */
            public ByteString
            getUserUuidBytes() {
                Object ref = userUuid;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    userUuid = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected; an empty string is allowed and has the same effect as clearing,
             * since writeTo skips it.
             */
            public Builder setUserUuid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                userUuid = value;
                onChanged();
                return this;
            }

            /**
             * Restores the default instance's empty value and marks the builder changed.
             */
            public Builder clearUserUuid() {

                userUuid = getDefaultInstance().getUserUuid();
                onChanged();
                return this;
            }

            /**
             * Accepts only non-null, valid UTF-8 bytes; checkByteStringIsUtf8 throws
             * IllegalArgumentException otherwise.
             */
            public Builder setUserUuidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);

                userUuid = value;
                onChanged();
                return this;
            }

            /**
             * String-or-ByteString holder for the builder's batch id, starting empty.
             */
            public Object batchId = "";

            public String getBatchId() {
                Object ref = batchId;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    batchId = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getBatchIdBytes() {
                Object ref = batchId;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    batchId = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected; the empty string is not written by writeTo.
             */
            public Builder setBatchId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                batchId = value;
                onChanged();
                return this;
            }

            public Builder clearBatchId() {

                batchId = getDefaultInstance().getBatchId();
                onChanged();
                return this;
            }

            /**
             * Accepts only non-null, valid UTF-8 bytes, so later decoding in getBatchId sees valid
             * UTF-8.
             */
            public Builder setBatchIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);

                batchId = value;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list; becomes null after the switch to
             * field-builder form.
             */
            public List<PerGoalRanks> ranks =
                    Collections.emptyList();

            /**
             * Copies a shared list into a new ArrayList before the first in-place change and sets
             * the ownership bit, so built or merged messages keep their own elements.
             */
            public final void ensureRanksIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    ranks = new ArrayList<PerGoalRanks>(ranks);
                    bitField0_ |= 0x00000001;
                }
            }

            public RepeatedFieldBuilderV3<
                    PerGoalRanks, PerGoalRanks.Builder, PerGoalRanksOrBuilder> ranksBuilder;

            public List<PerGoalRanks> getRanksList() {
                if (ranksBuilder == null) {
                    return Collections.unmodifiableList(ranks);
                } else {
                    return ranksBuilder.getMessageList();
                }
            }

            public int getRanksCount() {
                if (ranksBuilder == null) {
                    return ranks.size();
                } else {
                    return ranksBuilder.getCount();
                }
            }

            public PerGoalRanks getRanks(int index) {
                if (ranksBuilder == null) {
                    return ranks.get(index);
                } else {
                    return ranksBuilder.getMessage(index);
                }
            }

            /**
             * Replaces the element at index; null is rejected in list form, and an out-of-range
             * index throws from the list.
             */
            public Builder setRanks(
                    int index, PerGoalRanks value) {
                if (ranksBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRanksIsMutable();
                    ranks.set(index, value);
                    onChanged();
                } else {
                    ranksBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder setRanks(
                    int index, PerGoalRanks.Builder builderForValue) {
                if (ranksBuilder == null) {
                    ensureRanksIsMutable();
                    ranks.set(index, builderForValue.build());
                    onChanged();
                } else {
                    ranksBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends at the end, copying a shared list first in list form.
             */
            public Builder addRanks(PerGoalRanks value) {
                if (ranksBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRanksIsMutable();
                    ranks.add(value);
                    onChanged();
                } else {
                    ranksBuilder.addMessage(value);
                }
                return this;
            }

            public Builder addRanks(
                    int index, PerGoalRanks value) {
                if (ranksBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRanksIsMutable();
                    ranks.add(index, value);
                    onChanged();
                } else {
                    ranksBuilder.addMessage(index, value);
                }
                return this;
            }

            public Builder addRanks(
                    PerGoalRanks.Builder builderForValue) {
                if (ranksBuilder == null) {
                    ensureRanksIsMutable();
                    ranks.add(builderForValue.build());
                    onChanged();
                } else {
                    ranksBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addRanks(
                    int index, PerGoalRanks.Builder builderForValue) {
                if (ranksBuilder == null) {
                    ensureRanksIsMutable();
                    ranks.add(index, builderForValue.build());
                    onChanged();
                } else {
                    ranksBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends all of values in iteration order.
             */
            public Builder addAllRanks(
                    Iterable<? extends PerGoalRanks> values) {
                if (ranksBuilder == null) {
                    ensureRanksIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, ranks);
                    onChanged();
                } else {
                    ranksBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * Swaps in the shared empty list so that messages sharing the old one keep it.
             */
            public Builder clearRanks() {
                if (ranksBuilder == null) {
                    ranks = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    ranksBuilder.clear();
                }
                return this;
            }

            public Builder removeRanks(int index) {
                if (ranksBuilder == null) {
                    ensureRanksIsMutable();
                    ranks.remove(index);
                    onChanged();
                } else {
                    ranksBuilder.remove(index);
                }
                return this;
            }

            /**
             * Returns a live nested builder and moves this builder to field-builder form.
             */
            public PerGoalRanks.Builder getRanksBuilder(
                    int index) {
                return getRanksFieldBuilder().getBuilder(index);
            }

            public PerGoalRanksOrBuilder getRanksOrBuilder(
                    int index) {
                if (ranksBuilder == null) {
                    return ranks.get(index);
                } else {
                    return ranksBuilder.getMessageOrBuilder(index);
                }
            }

            public List<? extends PerGoalRanksOrBuilder>
            getRanksOrBuilderList() {
                if (ranksBuilder != null) {
                    return ranksBuilder.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(ranks);
                }
            }

            public PerGoalRanks.Builder addRanksBuilder() {
                return getRanksFieldBuilder().addBuilder(
                        PerGoalRanks.getDefaultInstance());
            }

            public PerGoalRanks.Builder addRanksBuilder(
                    int index) {
                return getRanksFieldBuilder().addBuilder(
                        index, PerGoalRanks.getDefaultInstance());
            }

            public List<PerGoalRanks.Builder>
            getRanksBuilderList() {
                return getRanksFieldBuilder().getBuilderList();
            }

            /**
             * Moves the elements into a new RepeatedFieldBuilderV3, passing along whether the list
             * is owned and the parent link, then sets ranks to null.
             */
            public final RepeatedFieldBuilderV3<
                    PerGoalRanks, PerGoalRanks.Builder, PerGoalRanksOrBuilder>
            getRanksFieldBuilder() {
                if (ranksBuilder == null) {
                    ranksBuilder = new RepeatedFieldBuilderV3<
                            PerGoalRanks, PerGoalRanks.Builder, PerGoalRanksOrBuilder>(
                            ranks,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    ranks = null;
                }
                return ranksBuilder;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Shared empty instance: both strings empty and ranks the immutable empty list.
         */
        public static final MemberActivityRanks DEFAULT_INSTANCE = new MemberActivityRanks();

        public static MemberActivityRanks getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Stateless shared parser that hands each parse to the constructor below.
         */
        public static final Parser<MemberActivityRanks>
                PARSER = new AbstractParser<MemberActivityRanks>() {
            public MemberActivityRanks parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new MemberActivityRanks(input, extensionRegistry);
            }
        };

        public static Parser<MemberActivityRanks> parser() {
            return PARSER;
        }

        public Parser<MemberActivityRanks> getParserForType() {
            return PARSER;
        }

        public MemberActivityRanks getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Reads tags until end of input or an end-group tag: 10 and 18 are the two
         * length-delimited strings (fields 1 and 2), 26 is a PerGoalRanks element, and other tags
         * go into the unknown-field set. Invalid UTF-8 in either string fails the parse.
         */
        public MemberActivityRanks(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            userUuid = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            batchId = s;
                            break;
                        }
                        case 26: {
                            // The first field-3 element replaces the immutable default list with a
                            // new ArrayList; later ones append.
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                ranks = new ArrayList<PerGoalRanks>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            ranks.add(
                                    input.readMessage(PerGoalRanks.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message goes with the exception so a Builder merge can keep
                // what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Only a list created during this parse is wrapped unmodifiable; this runs on
                // failure too.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    ranks = java.util.Collections.unmodifiableList(ranks);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
    }

    /**
     * Descriptor for MemberActivityRanks, message type 3 of the file.
     */
    public static final Descriptors.Descriptor
            memberActivityRanksDescriptor;
    /**
     * Reflection table for MemberActivityRanks with the field names UserUuid, BatchId and Ranks.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            memberActivityRanksAccessorTable;
    // </editor-fold>

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Accepts the full registry by casting it to the lite type and forwarding to the other
     * overload, whose body registers nothing.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * File descriptor built in the static initializer; every message descriptor above is taken
     * from it.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Assigned once in the static block below; it is public and not final.
     */
    public static Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized file description split into string pieces. The escapes stand for raw bytes,
        // so editing any piece changes the bytes the descriptor is built from.
        String[] descriptorData = {
                "\n@velvevia/protobuf/grpc/external/action_plan/acti" +
                        "onPlanDSBE.proto\022/com.velvevia.protobuf.g" +
                        "rpc.external.action_plan\"\301\001\n\014PerGoalRank" +
                        "s\022\021\n\tgoal_code\030\001 \001(\t\022h\n\016activity_ranks\030\003" +
                        " \003(\0132P.com.velvevia.protobuf.grpc.extern" +
                        "al.action_plan.PerGoalRanks.ActivityRank" +
                        "sEntry\0324\n\022ActivityRanksEntry\022\013\n\003key\030\001 \001(" +
                        "\t\022\r\n\005value\030\002 \001(\002:\0028\001\"d\n\024RepeatedPerGoalR" +
                        "anks\022L\n\005ranks\030\001 \003(\0132=.com.velvevia.protob" +
                        "uf.grpc.external.action_plan.PerGoalRank" +
                        "s\"\220\001\n\027ExperimentActivityRanks\022\025\n\rexperim" +
                        "ent_id\030\001 \001(\005\022\020\n\010batch_id\030\002 \001(\t\022L\n\005ranks\030" +
                        "\003 \003(\0132=.com.velvevia.protobuf.grpc.extern" +
                        "al.action_plan.PerGoalRanks\"\210\001\n\023MemberAc" +
                        "tivityRanks\022\021\n\tuser_uuid\030\001 \001(\t\022\020\n\010batch_" +
                        "id\030\002 \001(\t\022L\n\005ranks\030\003 \003(\0132=.com.velvevia.pr" +
                        "otobuf.grpc.external.action_plan.PerGoal" +
                        "Ranksb\006proto3"
        };
        // Builds the file descriptor from the joined pieces with no dependency files. The message
        // lookups below read it through getDescriptor, so it has to be assigned first.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        });
        // Message types are looked up by position: 0 PerGoalRanks, 1 RepeatedPerGoalRanks, 2
        // ExperimentActivityRanks, 3 MemberActivityRanks, matching the getDescriptor method of
        // each class.
        perGoalRanksDescriptor =
                getDescriptor().getMessageTypes().get(0);
        // Accessor tables take CamelCase field names, from which the runtime finds methods such as
        // getGoalCode, so these names must match the methods in each message and its Builder.
        perGoalRanksAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                perGoalRanksDescriptor,
                new String[]{"GoalCode", "ActivityRanks",});
        // The map entry type is nested type 0 of PerGoalRanks; ActivityRanksDefaults builds its
        // prototype entry from it.
        activityRanksEntryDescriptor =
                perGoalRanksDescriptor.getNestedTypes().get(0);
        activityRanksEntryAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                activityRanksEntryDescriptor,
                new String[]{"Key", "Value",});
        // Second message type of the file, with the single field name Ranks in its accessor table.
        repeatedPerGoalRanksDescriptor =
                getDescriptor().getMessageTypes().get(1);
        repeatedPerGoalRanksAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                repeatedPerGoalRanksDescriptor,
                new String[]{"Ranks",});
        // Third message type; its accessor names follow field order 1, 2 and 3.
        experimentActivityRanksDescriptor =
                getDescriptor().getMessageTypes().get(2);
        experimentActivityRanksAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                experimentActivityRanksDescriptor,
                new String[]{"ExperimentId", "BatchId", "Ranks",});
        // Fourth and last message type, again with its accessor names in field order.
        memberActivityRanksDescriptor =
                getDescriptor().getMessageTypes().get(3);
        memberActivityRanksAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                memberActivityRanksDescriptor,
                new String[]{"UserUuid", "BatchId", "Ranks",});
    }
}
