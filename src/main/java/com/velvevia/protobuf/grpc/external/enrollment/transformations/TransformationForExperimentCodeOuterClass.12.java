/*
 * Models two protobuf messages: a request that carries a protocol version, a priority, a
 * transformation name, a list of experiment codes and a flag about applying after the reg-code
 * transformation, and a stored record with a priority, name, single experiment code, definition,
 * created and disabled timestamps and the same flag. The request's values are collected in its
 * Builder, whose setters change builder fields and call onChanged; buildPartial copies them into a
 * new message and build adds an initialization check. String fields are held as Object and switch
 * lazily between String and ByteString, caching whichever form was asked for last. The
 * experiment-code list is shared copy-on-write, guarded by bit 0 of bitField0_. The record is read
 * through a static PARSER, compared field by field in equals, and caches its wire size once
 * computed.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.AbsoluteTimestampOuterClass;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holds static descriptor and accessor-table fields for reflective access, alongside the two
 * message types and the request's read interface.
 */
public final class TransformationForExperimentCodeOuterClass {
    public static final GeneratedMessageV3.FieldAccessorTable message0FieldAccessorTable;
    public static final Descriptors.Descriptor message1Descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable message1FieldAccessorTable;
    public static final Descriptors.Descriptor message2Descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable message2FieldAccessorTable;
    public static final Descriptors.Descriptor message3Descriptor;
    public static final Descriptors.Descriptor message4Descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable message4FieldAccessorTable;
    public static final Descriptors.Descriptor message5Descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable message5FieldAccessorTable;
    public static final Descriptors.Descriptor message7Descriptor;

    /**
     * Read-only view that both the request and its Builder implement, so callers can read values
     * from either without building first.
     */
    public interface CreateTransformationForExperimentCodeRequestOrBuilder
            extends MessageOrBuilder {

        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        boolean hasProtocolVersion();

        int getPriority();

        String getTransformationName();

        ByteString
        getTransformationNameBytes();

        List<String>
        getExperimentCodesList();

        int getExperimentCodesCount();

        String getExperimentCodes(int index);

        ByteString
        getExperimentCodesBytes(int index);

        boolean getApplyAfterRegCodeTransformation();
    }

    public static final class CreateTransformationForExperimentCodeRequest extends
            GeneratedMessageV3 implements CreateTransformationForExperimentCodeRequestOrBuilder {
        /**
         * Null means the protocol version is unset; readers get the ProtocolVersion default
         * instance instead of null.
         */
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
        public int priority_;
        /**
         * Holds either a String or a ByteString; volatile so that a cached conversion written by
         * one thread is seen by others.
         */
        public volatile Object transformationName_;
        public LazyStringList experimentCodes_;
        public boolean applyAfterRegCodeTransformation_;
        /**
         * -1 means the initialization check has not been run yet; the result is cached here after
         * the first run.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * Mutable builder for the request. It is not built from shared state: every field lives in
         * the builder until buildPartial copies it into a new message.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                CreateTransformationForExperimentCodeRequestOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return TransformationForExperimentCodeOuterClass.getCreateTransformationForExperimentCodeRequestDescriptor();
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return TransformationForExperimentCodeOuterClass.getBadRequestAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                CreateTransformationForExperimentCodeRequest.class, Builder.class);
            }

            /**
             * Both constructors call maybeForceBuilderInitialization; the second also registers
             * the parent that receives change notifications.
             */
            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            public final void maybeForceBuilderInitialization() {
                CreateTransformationForExperimentCodeRequest.alwaysUseFieldBuilders();
            }
            /**
             * Resets every field to its proto3 default. Dropping protocolVersionBuilder_ means the
             * next builder access starts fresh, and returning the list to the shared EMPTY with
             * bit 0 cleared ensures the next add copies it instead of changing the shared empty
             * list.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (protocolVersionBuilder_ == null) {
                    protocolVersion_ = null;
                } else {
                    protocolVersion_ = null;
                    protocolVersionBuilder_ = null;
                }
                priority_ = 0;

                transformationName_ = "";

                experimentCodes_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                applyAfterRegCodeTransformation_ = false;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return TransformationForExperimentCodeOuterClass.getCreateTransformationForExperimentCodeRequestDescriptor();
            }

            @Override
            public CreateTransformationForExperimentCodeRequest getDefaultInstanceForType() {
                return CreateTransformationForExperimentCodeRequest.getDefaultInstance();
            }

            /**
             * Builds without checks first, then throws through newUninitializedMessageException if
             * the result reports itself not initialized.
             */
            @Override
            public CreateTransformationForExperimentCodeRequest build() {
                CreateTransformationForExperimentCodeRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies builder state into a fresh message; when a nested protocol-version builder
             * exists, its build() snapshot is taken instead of the plain field.
             */
            @Override
            public CreateTransformationForExperimentCodeRequest buildPartial() {
                CreateTransformationForExperimentCodeRequest result = new CreateTransformationForExperimentCodeRequest(this);
                if (protocolVersionBuilder_ == null) {
                    result.protocolVersion_ = protocolVersion_;
                } else {
                    result.protocolVersion_ = protocolVersionBuilder_.build();
                }
                result.priority_ = priority_;
                result.transformationName_ = transformationName_;
                // Freezes the list into an unmodifiable view and clears bit 0, so builder and
                // message share the frozen list. Example: add "A", build, then add "B":
                // ensureExperimentCodesIsMutable copies first, so the builder holds [A, B] while
                // the built message keeps [A].
                if (((bitField0_ & 0x00000001) != 0)) {
                    experimentCodes_ = experimentCodes_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.experimentCodes_ = experimentCodes_;
                result.applyAfterRegCodeTransformation_ = applyAfterRegCodeTransformation_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * Takes the typed fast path when the argument is this same message type; anything else
             * goes through the reflective merge of the superclass.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CreateTransformationForExperimentCodeRequest) {
                    return mergeFrom((CreateTransformationForExperimentCodeRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges with proto3 rules: scalars are copied only when non-default, so merging can
             * never clear a value. Example: this priority is 5; merging priority 0 keeps 5,
             * merging priority 3 gives 3. Identity with the default instance returns at once.
             */
            public Builder mergeFrom(CreateTransformationForExperimentCodeRequest other) {
                if (other == CreateTransformationForExperimentCodeRequest.getDefaultInstance()) return this;
                if (other.hasProtocolVersion()) {
                    mergeProtocolVersion(other.getProtocolVersion());
                }
                if (other.getPriority() != 0) {
                    setPriority(other.getPriority());
                }
                if (!other.getTransformationName().isEmpty()) {
                    // Copies the raw Object, keeping whichever String or ByteString form the other
                    // message holds, so no conversion happens here.
                    transformationName_ = other.transformationName_;
                    onChanged();
                }
                // Lists are appended. If this builder's list is empty it adopts the other list
                // directly with bit 0 cleared, so a later add copies it before changing anything.
                if (!other.experimentCodes_.isEmpty()) {
                    if (experimentCodes_.isEmpty()) {
                        experimentCodes_ = other.experimentCodes_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureExperimentCodesIsMutable();
                        experimentCodes_.addAll(other.experimentCodes_);
                    }
                    onChanged();
                }
                if (other.getApplyAfterRegCodeTransformation() != false) {
                    setApplyAfterRegCodeTransformation(other.getApplyAfterRegCodeTransformation());
                }
                // Unknown fields from the other message are merged too, so fields this type does
                // not know survive a merge.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * The builder reports itself initialized without checking any field.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message, then merges it. On a parse error the partly read message is
             * still merged in the finally block before the IOException is rethrown, so fields read
             * before the failure stay in this builder.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                CreateTransformationForExperimentCodeRequest parsedMessage = null;
                try {
                    parsedMessage = (CreateTransformationForExperimentCodeRequest) CreateTransformationForExperimentCodeRequest.getParser()
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CreateTransformationForExperimentCodeRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bit 0x1 set means experimentCodes_ is this builder's own mutable copy; cleared means
             * it may be shared and must be copied before any change.
             */
            public int bitField0_;

            /**
             * The protocol version lives either in this plain field or in protocolVersionBuilder_;
             * once the nested builder exists, the plain field is nulled and the builder holds the
             * value.
             */
            public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
            public SingleFieldBuilderV3<
                    ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;

            /**
             * Present if either holder is non-null. Calling getProtocolVersionBuilder on an unset
             * field creates the nested builder, so this returns true afterwards.
             */
            public boolean hasProtocolVersion() {
                return protocolVersionBuilder_ != null || protocolVersion_ != null;
            }

            /**
             * Never returns null: an unset field yields the ProtocolVersion default instance.
             */
            public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
                if (protocolVersionBuilder_ == null) {
                    return protocolVersion_ == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
                } else {
                    return protocolVersionBuilder_.getMessage();
                }
            }

            /**
             * On the plain path a null value throws NullPointerException; with a nested builder
             * the value goes to setMessage instead.
             */
            public Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
                if (protocolVersionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    protocolVersion_ = value;
                    onChanged();
                } else {
                    protocolVersionBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * Builds builderForValue right away, so later changes to that builder do not reach
             * this one.
             */
            public Builder setProtocolVersion(
                    ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
                if (protocolVersionBuilder_ == null) {
                    protocolVersion_ = builderForValue.build();
                    onChanged();
                } else {
                    protocolVersionBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * With an existing value, merges field by field into a copy through buildPartial; with
             * no value, stores the argument as it is.
             */
            public Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
                if (protocolVersionBuilder_ == null) {
                    if (protocolVersion_ != null) {
                        protocolVersion_ =
                                ProtocolVersionOuterClass.ProtocolVersion.newBuilder(protocolVersion_).mergeFrom(value).buildPartial();
                    } else {
                        protocolVersion_ = value;
                    }
                    onChanged();
                } else {
                    protocolVersionBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Both branches drop the value, so hasProtocolVersion returns false afterwards.
             */
            public Builder clearProtocolVersion() {
                if (protocolVersionBuilder_ == null) {
                    protocolVersion_ = null;
                    onChanged();
                } else {
                    protocolVersion_ = null;
                    protocolVersionBuilder_ = null;
                }

                return this;
            }

            /**
             * Hands out the nested builder, creating it if needed; edits through it are picked up
             * by buildPartial through protocolVersionBuilder_.build().
             */
            public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {

                onChanged();
                return getProtocolVersionFieldBuilder().getBuilder();
            }

            /**
             * Prefers the nested builder's live view; otherwise returns the stored value or the
             * default instance, never null.
             */
            public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
                if (protocolVersionBuilder_ != null) {
                    return protocolVersionBuilder_.getMessageOrBuilder();
                } else {
                    return protocolVersion_ == null ?
                            ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
                }
            }

            // Creates the nested builder on first use and hands the current value over to it.
            public final SingleFieldBuilderV3<
                    ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
            getProtocolVersionFieldBuilder() {
                if (protocolVersionBuilder_ == null) {
                    protocolVersionBuilder_ = new SingleFieldBuilderV3<
                            ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(
                            getProtocolVersion(),
                            getParentForChildren(),
                            isClean());
                    // Nulls the plain field so that only the nested builder holds the value from
                    // here on and reads cannot see a stale copy.
                    protocolVersion_ = null;
                }
                return protocolVersionBuilder_;
            }

            /**
             * Zero is the default; mergeFrom skips copying it and it is left out of the serialized
             * size.
             */
            public int priority_ ;

            public int getPriority() {
                return priority_;
            }

            public Builder setPriority(int value) {

                priority_ = value;
                onChanged();
                return this;
            }

            public Builder clearPriority() {

                priority_ = 0;
                onChanged();
                return this;
            }

            public Object transformationName_ = "";

            /**
             * Decodes a ByteString as UTF-8 on first read and caches the String, so the next read
             * returns it without decoding.
             */
            public String getTransformationName() {
                Object ref = transformationName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    transformationName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * The reverse conversion: encodes a String as UTF-8 and caches the ByteString. Both
             * forms stand for the same text; only the cached form changes.
             */
            public ByteString
            getTransformationNameBytes() {
                Object ref = transformationName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    transformationName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * A null name throws NullPointerException; the String is stored without encoding.
             */
            public Builder setTransformationName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                transformationName_ = value;
                onChanged();
                return this;
            }

            public Builder clearTransformationName() {

                // Resets to the default instance's name rather than to null, so getters never see
                // a null reference.
                transformationName_ = getDefaultInstance().getTransformationName();
                onChanged();
                return this;
            }

            /**
             * Passes the bytes to checkTransformationNameUtf8 before storing them; they are
             * decoded only on the next getTransformationName.
             */
            public Builder setTransformationNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                CreateTransformationForExperimentCodeRequest.checkTransformationNameUtf8(value);

                transformationName_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared EMPTY list, which must never be changed in place; bit 0 tracks
             * when a private copy exists.
             */
            public LazyStringList experimentCodes_ = LazyStringArrayList.EMPTY;
            // Copies the shared list into an own mutable one before the first change.
            public final void ensureExperimentCodesIsMutable() {
                // Example: after build the bit is clear and the list is shared;
                // addExperimentCodes("X") first copies [A] into a new LazyStringArrayList, sets
                // the bit, then adds, giving [A, X] while the built message keeps [A].
                if (!((bitField0_ & 0x00000001) != 0)) {
                    experimentCodes_ = new LazyStringArrayList(experimentCodes_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Returns an unmodifiable view, so callers cannot change the list behind the builder.
             */
            public ProtocolStringList
            getExperimentCodesList() {
                return experimentCodes_.getUnmodifiableView();
            }

            public int getExperimentCodesCount() {
                return experimentCodes_.size();
            }

            /**
             * An out-of-range index throws from the underlying list.
             */
            public String getExperimentCodes(int index) {
                return experimentCodes_.get(index);
            }

            public ByteString
            getExperimentCodesBytes(int index) {
                return experimentCodes_.getByteString(index);
            }

            /**
             * Replaces an existing entry; the index must already exist. Null throws before any
             * copy is made.
             */
            public Builder setExperimentCodes(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureExperimentCodesIsMutable();
                experimentCodes_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addExperimentCodes(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureExperimentCodesIsMutable();
                experimentCodes_.add(value);
                onChanged();
                return this;
            }

            /**
             * Copies the list first if needed, then lets AbstractMessageLite.Builder.addAll append
             * the values.
             */
            public Builder addAllExperimentCodes(
                    Iterable<String> values) {
                ensureExperimentCodesIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, experimentCodes_);
                onChanged();
                return this;
            }

            /**
             * Swaps back to the shared EMPTY instead of clearing in place, since the current list
             * may be shared with a built message.
             */
            public Builder clearExperimentCodes() {
                experimentCodes_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * Passes the bytes to checkExperimentCodeUtf8, then appends them without decoding;
             * null throws first.
             */
            public Builder addExperimentCodesBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                CreateTransformationForExperimentCodeRequest.checkExperimentCodeUtf8(value);
                ensureExperimentCodesIsMutable();
                experimentCodes_.add(value);
                onChanged();
                return this;
            }

            public boolean applyAfterRegCodeTransformation_ ;

            public boolean getApplyAfterRegCodeTransformation() {
                return applyAfterRegCodeTransformation_;
            }

            public Builder setApplyAfterRegCodeTransformation(boolean value) {

                applyAfterRegCodeTransformation_ = value;
                onChanged();
                return this;
            }

            public Builder clearApplyAfterRegCodeTransformation() {

                applyAfterRegCodeTransformation_ = false;
                onChanged();
                return this;
            }
            /**
             * Both unknown-field overrides only delegate to the superclass and are final.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty request; the typed mergeFrom compares against it by identity to skip work.
         */
        public static final CreateTransformationForExperimentCodeRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CreateTransformationForExperimentCodeRequest();
        }
    }

    /**
     * Stored record built around a single experiment code, with its definition and lifecycle
     * timestamps.
     */
    public static final class TransformationForExperimentCode extends GeneratedMessageV3
            implements TransformationForExperimentCodeOrBuilder {
        /**
         * Wire field numbers used when sizing: priority 1, name 2, experiment code 3, definition
         * 4, created 5, disabled 6, flag 7.
         */
        public static final int APPLY_AFTER_REG_CODE_TRANSFORMATION_FIELD_NUMBER = 7;
        public static final int CREATED_TS_FIELD_NUMBER = 5;
        public static final int DISABLED_TS_FIELD_NUMBER = 6;
        public static final int EXPERIMENT_CODE_FIELD_NUMBER = 3;
        public static final int PRIORITY_FIELD_NUMBER = 1;
        public static final int TRANSFORMATION_DEFINITION_FIELD_NUMBER = 4;
        public static final int TRANSFORMATION_NAME_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        public static final TransformationForExperimentCode DEFAULT_INSTANCE = new TransformationForExperimentCode();
        /**
         * Each parse builds a new message with the constructor that reads from a CodedInputStream.
         */
        public static final Parser<TransformationForExperimentCode>
                PARSER = new AbstractParser<TransformationForExperimentCode>() {
            @Override
            public TransformationForExperimentCode parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new TransformationForExperimentCode(input, extensionRegistry);
            }
        };
        public byte memoizedIsInitialized = -1;
        /**
         * Like the request's name, both string fields hold a String or a ByteString and cache
         * conversions; volatile makes a cached form visible across threads.
         */
        public volatile Object transformationName_;
        public volatile Object experimentCode_;
        public boolean applyAfterRegCodeTransformation_;
        /**
         * Null means the timestamp or definition is absent; getSerializedSize leaves absent ones
         * out.
         */
        public AbsoluteTimestampOuterClass.AbsoluteTimestamp disabledTs_;
        public AbsoluteTimestampOuterClass.AbsoluteTimestamp createdTs_;
        public TransformationDefinitionOuterClass.TransformationDefinition transformationDefinition_;
        public int priority_;

        /**
         * Starts from the default instance, so every field begins at its default.
         */
        public static TransformationForExperimentCode.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads one length-prefixed message from the stream, with I/O errors raised as
         * IOException.
         */
        public static TransformationForExperimentCode parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static TransformationForExperimentCode parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Compares every field in wire order. Message-typed fields must match in presence before
         * their values are compared: one record with createdTs and one without are unequal. Other
         * types fall back to super.equals, and unknown fields must match too.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TransformationForExperimentCode)) {
                return super.equals(obj);
            }
            TransformationForExperimentCode other = (TransformationForExperimentCode) obj;

            if (getPriority()
                    != other.getPriority()) return false;
            if (!getTransformationName()
                    .equals(other.getTransformationName())) return false;
            if (!getExperimentCode()
                    .equals(other.getExperimentCode())) return false;
            if (hasTransformationDefinition() != other.hasTransformationDefinition()) return false;
            if (hasTransformationDefinition()) {
                if (!getTransformationDefinition()
                        .equals(other.getTransformationDefinition())) return false;
            }
            if (hasCreatedTs() != other.hasCreatedTs()) return false;
            if (hasCreatedTs()) {
                if (!getCreatedTs()
                        .equals(other.getCreatedTs())) return false;
            }
            if (hasDisabledTs() != other.hasDisabledTs()) return false;
            if (hasDisabledTs()) {
                if (!getDisabledTs()
                        .equals(other.getDisabledTs())) return false;
            }
            if (getApplyAfterRegCodeTransformation()
                    != other.getApplyAfterRegCodeTransformation()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Decodes on first read and caches the String in experimentCode_.
         */
        @Override
        public String getExperimentCode() {
            Object ref = experimentCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                experimentCode_ = s;
                return s;
            }
        }

        /**
         * Encodes on first read and caches the ByteString; getSerializedSize relies on this.
         */
        @Override
        public ByteString
        getExperimentCodeBytes() {
            Object ref = experimentCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                experimentCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * memoizedSize of -1 means not yet computed; after the first call the cached total is
         * returned, which assumes the message no longer changes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Defaults add nothing. Example: only priority 5 set gives computeInt32Size(1, 5) =
            // one tag byte + one varint byte = 2, plus 0 for unknown fields, total 2.
            if (priority_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, priority_);
            }
            if (!getTransformationNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, transformationName_);
            }
            // getExperimentCodeBytes caches the ByteString in experimentCode_, so
            // computeStringSize on the next line measures the bytes without encoding again.
            if (!getExperimentCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, experimentCode_);
            }
            // Each present message field adds its tag, length prefix and nested size.
            if (transformationDefinition_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getTransformationDefinition());
            }
            if (createdTs_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(5, getCreatedTs());
            }
            if (disabledTs_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(6, getDisabledTs());
            }
            if (applyAfterRegCodeTransformation_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(7, applyAfterRegCodeTransformation_);
            }
            // Unknown fields are counted as well, so they are written back out and not dropped.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }
    }
}
