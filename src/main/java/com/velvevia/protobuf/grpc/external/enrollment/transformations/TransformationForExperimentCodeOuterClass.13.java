/*
 * Defines one message type with seven fields (a priority, a transformation name, an experiment
 * code, a nested definition, two timestamps and a flag), along with its builder and its binary
 * encoding. Parsing runs from PARSER into the stream constructor, which reads tag after tag into
 * the fields. writeTo emits the fields in number order and skips any that hold their default
 * value. Accessors hide the absence of a nested message behind default instances. The Builder
 * holds each nested message either in a plain field or in a lazily created field builder. The
 * outer class keeps the static descriptors and accessor tables that reflection reads.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;
import com.velvevia.protobuf.common.types.AbsoluteTimestampOuterClass;

public final class TransformationForExperimentCodeOuterClass {
    /**
     * Static handles shared across the type: each Descriptor describes one message type, and each
     * FieldAccessorTable maps a message's fields to its Java accessors for reflection-based
     * access.
     */
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable transformationForExperimentCodeFieldAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor secondMessageDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable secondMessageFieldAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor thirdMessageDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable thirdMessageFieldAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor fourthMessageDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fourthMessageFieldAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor fifthMessageDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fifthMessageFieldAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor sixthMessageDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable sixthMessageFieldAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor seventhMessageDescriptor;

    /**
     * Message value whose fields are filled by the stream constructor or the Builder. To get a
     * modified copy, call toBuilder instead of changing this instance.
     */
    public static final class TransformationForExperimentCode extends com.google.protobuf.GeneratedMessageV3
            implements TransformationForExperimentCodeOrBuilder {

        // Use TransformationForExperimentCode.newBuilder() to construct.
        public TransformationForExperimentCode(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Strings start as empty rather than null, so getters and writeTo never meet null.
         * Priority and the flag keep the Java defaults 0 and false. The three message fields stay
         * null, which the has* methods report as absent.
         */
        public TransformationForExperimentCode() {
            transformationName_ = "";
            experimentCode_ = "";
        }

        // Reads fields by tag until the end of input or an unknown field that cannot be kept.
        public TransformationForExperimentCode(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Starts from the defaults, so any field missing from the input keeps its proto3
            // default value.
            this();
            // A null registry is rejected before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects fields whose tags match no case below, so that writeTo can emit them again
            // unchanged.
            com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // Each tag packs field number and wire type as (number << 3) | type. readTag
                    // returns 0 at end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 8 = (1 << 3) | 0, which is field 1 encoded as a varint.
                        case 8: {
                            priority_ = input.readInt32();
                            break;
                        }
                        // 18 = (2 << 3) | 2, which is field 2, length-delimited. The read fails on
                        // bytes that are not valid UTF-8.
                        case 18: {
                            transformationName_ = input.readStringRequireUtf8();
                            break;
                        }
                        // 26 = (3 << 3) | 2, which is field 3. Its bytes must also be valid UTF-8.
                        case 26: {
                            experimentCode_ = input.readStringRequireUtf8();
                            break;
                        }
                        // 34 = (4 << 3) | 2, an embedded message. If this field already appeared
                        // earlier in the stream, the new copy is merged into the old one rather
                        // than replacing it. For example, a first copy with only one sub-field set
                        // and a second with only another gives a message with both set.
                        case 34: {
                            TransformationDefinitionOuterClass.TransformationDefinition.Builder subBuilder = null;
                            if (transformationDefinition_ != null) {
                                subBuilder = transformationDefinition_.toBuilder();
                            }
                            transformationDefinition_ = input.readMessage(
                                    TransformationDefinitionOuterClass.TransformationDefinition.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(transformationDefinition_);
                                transformationDefinition_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // 42 = (5 << 3) | 2. The same merge-on-repeat rule applies as for field 4.
                        case 42: {
                            AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder subBuilder = null;
                            if (createdTs_ != null) {
                                subBuilder = createdTs_.toBuilder();
                            }
                            createdTs_ = input.readMessage(
                                    AbsoluteTimestampOuterClass.AbsoluteTimestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(createdTs_);
                                createdTs_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // 50 = (6 << 3) | 2. The same merge-on-repeat rule applies.
                        case 50: {
                            AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder subBuilder = null;
                            if (disabledTs_ != null) {
                                subBuilder = disabledTs_.toBuilder();
                            }
                            disabledTs_ = input.readMessage(
                                    AbsoluteTimestampOuterClass.AbsoluteTimestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(disabledTs_);
                                disabledTs_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // 56 = (7 << 3) | 0, a varint read as a boolean where any nonzero value
                        // counts as true.
                        case 56: {
                            applyAfterRegCodeTransformation_ = input.readBool();
                            break;
                        }
                        default: {
                            // parseUnknownField stores the field in unknownFieldsBuilder and
                            // returns true. It returns false for tags such as an end-group marker,
                            // and that ends the loop.
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception, so callers can inspect
                // what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O errors are wrapped in the protobuf exception type, which also carries
                // the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so even a partial message has its unknown
                // fields set and its extensions made immutable.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            // Unknown fields kept from parsing. writeTo writes them back after every known field.
            return this.unknownFields;
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Reads the descriptor held by the outer class. hashCode mixes it in, so messages of
            // different types with equal field values hash differently.
            return TransformationForExperimentCodeOuterClass.getTransformationForExperimentCodeDescriptor();
        }

        @Override
        public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the table to this class and its Builder on
            // first use. Later reflection calls reuse that binding.
            return TransformationForExperimentCodeOuterClass.getTransformationForExperimentCodeFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            TransformationForExperimentCode.class, Builder.class);
        }

        /**
         * Field 1. Zero is both the default and the unset state.
         */
        public int priority_;
        /**
         * int32 priority = 1;
         */
        @Override
        public int getPriority() {
            return priority_;
        }

        /**
         * Holds either a String or a UTF-8 ByteString. The getters below convert between the two
         * forms and store the converted form back here, so repeated calls to the same getter
         * convert only once. The field is volatile so that another thread sees a stored conversion
         * as a complete object.
         */
        public volatile Object transformationName_;
        /**
         * string transformation_name = 2;
         */
        @Override
        public String getTransformationName() {
            Object ref = transformationName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                transformationName_ = s;
                return s;
            }
        }
        /**
         * string transformation_name = 2;
         */
        @Override
        public com.google.protobuf.ByteString
        getTransformationNameBytes() {
            // writeTo calls this getter to test emptiness, so after serialization this field holds
            // the ByteString form until getTransformationName converts it back.
            Object ref = transformationName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                transformationName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Same String-or-ByteString holder as transformationName_, used for field 3.
         */
        public volatile Object experimentCode_;

        /**
         * A null value means field 4 was never set. The getters substitute the default instance,
         * so only hasTransformationDefinition tells an absent field from one set to an empty
         * message.
         */
        public TransformationDefinitionOuterClass.TransformationDefinition transformationDefinition_;
        @Override
        public boolean hasTransformationDefinition() {
            return transformationDefinition_ != null;
        }
        @Override
        public TransformationDefinitionOuterClass.TransformationDefinition getTransformationDefinition() {
            return transformationDefinition_ == null ? TransformationDefinitionOuterClass.TransformationDefinition.getDefaultInstance() : transformationDefinition_;
        }
        @Override
        public TransformationDefinitionOuterClass.TransformationDefinitionOrBuilder getTransformationDefinitionOrBuilder() {
            // The message is returned as its own OrBuilder view, because a built message serves as
            // that view.
            return getTransformationDefinition();
        }

        /**
         * Field 5, which follows the same null-means-absent rule as the definition field.
         */
        public AbsoluteTimestampOuterClass.AbsoluteTimestamp createdTs_;
        /**
         * timestamp of the creation of the transformation
         */
        @Override
        public boolean hasCreatedTs() {
            return createdTs_ != null;
        }
        /**
         * timestamp of the creation of the transformation
         */
        @Override
        public AbsoluteTimestampOuterClass.AbsoluteTimestamp getCreatedTs() {
            return createdTs_ == null ? AbsoluteTimestampOuterClass.AbsoluteTimestamp.getDefaultInstance() : createdTs_;
        }
        /**
         * timestamp of the creation of the transformation
         */
        @Override
        public AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getCreatedTsOrBuilder() {
            return getCreatedTs();
        }

        /**
         * Field 6, which follows the same null-means-absent rule.
         */
        public AbsoluteTimestampOuterClass.AbsoluteTimestamp disabledTs_;
        /**
         * timestamp of the disabling of the transformation.
         */
        @Override
        public boolean hasDisabledTs() {
            return disabledTs_ != null;
        }
        /**
         * timestamp of the disabling of the transformation.
         */
        @Override
        public AbsoluteTimestampOuterClass.AbsoluteTimestamp getDisabledTs() {
            return disabledTs_ == null ? AbsoluteTimestampOuterClass.AbsoluteTimestamp.getDefaultInstance() : disabledTs_;
        }
        /**
         * timestamp of the disabling of the transformation.
         */
        @Override
        public AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getDisabledTsOrBuilder() {
            return getDisabledTs();
        }

        /**
         * Field 7. Because false is both the default and the unset state, the two cannot be told
         * apart.
         */
        public boolean applyAfterRegCodeTransformation_;
        @Override
        public boolean getApplyAfterRegCodeTransformation() {
            return applyAfterRegCodeTransformation_;
        }

        /**
         * Cache for isInitialized, where -1 means not yet computed, 0 means false and 1 means
         * true.
         */
        public byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field is checked, so the first call records 1 and every later call returns true
            // from the cache.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Fields that hold their default (0, empty string, null message, false) are skipped,
            // so a default message writes only its unknown fields. For example, priority 0 adds no
            // bytes, while priority 5 adds the tag byte 8 followed by the varint 5.
            if (priority_ != 0) {
                output.writeInt32(1, priority_);
            }
            // Emptiness is tested on the byte form. That call also stores the ByteString in the
            // field before writeString emits it.
            if (!getTransformationNameBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 2, transformationName_);
            }
            if (!getExperimentCodeBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 3, experimentCode_);
            }
            // A message field is written whenever it is non-null, even if it is an empty message,
            // because presence is tracked by null rather than by content.
            if (transformationDefinition_ != null) {
                output.writeMessage(4, getTransformationDefinition());
            }
            if (createdTs_ != null) {
                output.writeMessage(5, getCreatedTs());
            }
            if (disabledTs_ != null) {
                output.writeMessage(6, getDisabledTs());
            }
            if (applyAfterRegCodeTransformation_ != false) {
                output.writeBool(7, applyAfterRegCodeTransformation_);
            }
            // Unknown fields go last, after all known fields in number order.
            unknownFields.writeTo(output);
        }

        @Override
        public int hashCode() {
            // A value of 0 means the hash is not yet computed, so a hash that happens to equal 0
            // is recomputed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field mixes in its number (times 37) and then its value (times 53). Message
            // fields are mixed in only when present and scalars always, so an absent nested
            // message and one set to its default give different hashes.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getPriority();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getTransformationName().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getExperimentCode().hashCode();
            if (hasTransformationDefinition()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getTransformationDefinition().hashCode();
            }
            if (hasCreatedTs()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getCreatedTs().hashCode();
            }
            if (hasDisabledTs()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + getDisabledTs().hashCode();
            }
            hash = (37 * hash) + 7;
            hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                    getApplyAfterRegCodeTransformation());
            // Unknown fields feed into the hash as well, so messages that differ only in unknown
            // data usually hash differently.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static TransformationForExperimentCode parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Every parseFrom overload ends in PARSER. The initialization check it runs after
            // parsePartialFrom always passes here, because isInitialized checks nothing.
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static TransformationForExperimentCode parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TransformationForExperimentCode parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static TransformationForExperimentCode parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TransformationForExperimentCode parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static TransformationForExperimentCode parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // parseWithIOException turns a wrapped stream failure back into the IOException it
            // came from, instead of leaving it inside a protobuf exception.
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static TransformationForExperimentCode parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static TransformationForExperimentCode parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Reads a varint length prefix first and then parses only that many bytes, so several
            // messages can share one stream. It returns null if the stream is already at its end.
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static TransformationForExperimentCode parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static TransformationForExperimentCode parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(TransformationForExperimentCode prototype) {
            // Starts from the default's builder and merges the prototype into it, so the result
            // begins with the prototype's values.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance needs no merge, because an empty Builder already matches it.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // The parent is passed in so that changes to this nested builder reach it through
            // onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Object newInstance(
                com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            // Lets the runtime create blank instances, with strings starting empty as in the
            // no-argument constructor.
            return new TransformationForExperimentCode();
        }

        /**
         * Mutable counterpart of the message. Scalars and strings live in plain fields. Each
         * nested message lives either in its plain field or, once its field builder has been
         * requested, in a SingleFieldBuilderV3 that from then on holds the value.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                TransformationForExperimentCodeOrBuilder {

            public int priority_;
            /**
             * int32 priority = 1;
             */
            public Builder clearPriority() {

                priority_ = 0;
                // onChanged tells any parent builder that this one changed, so the parent does not
                // reuse an outdated built message.
                onChanged();
                return this;
            }

            public Object transformationName_ = "";
            /**
             * string transformation_name = 2;
             */
            public Builder clearTransformationName() {

                // Resets to the default instance's value, which is the empty string.
                transformationName_ = getDefaultInstance().getTransformationName();
                onChanged();
                return this;
            }

            public Object experimentCode_ = "";
            /**
             * string experiment_code = 3;
             */
            public Builder clearExperimentCode() {

                // Same reset as for the name, applied to field 3.
                experimentCode_ = getDefaultInstance().getExperimentCode();
                onChanged();
                return this;
            }

            public TransformationDefinitionOuterClass.TransformationDefinition transformationDefinition_;
            public com.google.protobuf.SingleFieldBuilderV3<
                    TransformationDefinitionOuterClass.TransformationDefinition, TransformationDefinitionOuterClass.TransformationDefinition.Builder, TransformationDefinitionOuterClass.TransformationDefinitionOrBuilder> transformationDefinitionBuilder_;
            public Builder clearTransformationDefinition() {
                // Without a field builder, only the plain field is cleared. With one, both holders
                // are dropped, so the next access starts from the absent state.
                if (transformationDefinitionBuilder_ == null) {
                    transformationDefinition_ = null;
                    onChanged();
                } else {
                    transformationDefinition_ = null;
                    transformationDefinitionBuilder_ = null;
                }

                return this;
            }
            public final com.google.protobuf.SingleFieldBuilderV3<
                    TransformationDefinitionOuterClass.TransformationDefinition, TransformationDefinitionOuterClass.TransformationDefinition.Builder, TransformationDefinitionOuterClass.TransformationDefinitionOrBuilder>
            getTransformationDefinitionFieldBuilder() {
                // The field builder is created on the first request and seeded with the current
                // value, or with the default instance when unset. The plain field is then set to
                // null, so the field builder is the only holder of the value.
                if (transformationDefinitionBuilder_ == null) {
                    transformationDefinitionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            TransformationDefinitionOuterClass.TransformationDefinition, TransformationDefinitionOuterClass.TransformationDefinition.Builder, TransformationDefinitionOuterClass.TransformationDefinitionOrBuilder>(
                            getTransformationDefinition(),
                            getParentForChildren(),
                            isClean());
                    transformationDefinition_ = null;
                }
                return transformationDefinitionBuilder_;
            }

            public AbsoluteTimestampOuterClass.AbsoluteTimestamp createdTs_;
            public com.google.protobuf.SingleFieldBuilderV3<
                    AbsoluteTimestampOuterClass.AbsoluteTimestamp, AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder, AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder> createdTsBuilder_;
            /**
             * timestamp of the creation of the transformation
             */
            @Override
            public AbsoluteTimestampOuterClass.AbsoluteTimestamp getCreatedTs() {
                // Reads from whichever of the two holders currently has the value, falling back to
                // the default instance when neither is set.
                if (createdTsBuilder_ == null) {
                    return createdTs_ == null ? AbsoluteTimestampOuterClass.AbsoluteTimestamp.getDefaultInstance() : createdTs_;
                } else {
                    return createdTsBuilder_.getMessage();
                }
            }
            /**
             * timestamp of the creation of the transformation
             */
            public Builder clearCreatedTs() {
                // Same two-holder clearing rule as clearTransformationDefinition.
                if (createdTsBuilder_ == null) {
                    createdTs_ = null;
                    onChanged();
                } else {
                    createdTs_ = null;
                    createdTsBuilder_ = null;
                }

                return this;
            }
            /**
             * timestamp of the creation of the transformation
             */
            public AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder getCreatedTsBuilder() {

                // Marked as changed before returning, because the caller receives a mutable nested
                // builder and may edit it at any later time.
                onChanged();
                return getCreatedTsFieldBuilder().getBuilder();
            }
            /**
             * timestamp of the creation of the transformation
             */
            @Override
            public AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getCreatedTsOrBuilder() {
                // Returns a live view of the field builder when one exists, and otherwise the
                // stored message or the default instance.
                if (createdTsBuilder_ != null) {
                    return createdTsBuilder_.getMessageOrBuilder();
                } else {
                    return createdTs_ == null ?
                            AbsoluteTimestampOuterClass.AbsoluteTimestamp.getDefaultInstance() : createdTs_;
                }
            }
            /**
             * timestamp of the creation of the transformation
             */
            public final com.google.protobuf.SingleFieldBuilderV3<
                    AbsoluteTimestampOuterClass.AbsoluteTimestamp, AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder, AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder>
            getCreatedTsFieldBuilder() {
                // Same lazy hand-over as for the definition field. After this call, createdTs_
                // stays null while createdTsBuilder_ exists.
                if (createdTsBuilder_ == null) {
                    createdTsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            AbsoluteTimestampOuterClass.AbsoluteTimestamp, AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder, AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder>(
                            getCreatedTs(),
                            getParentForChildren(),
                            isClean());
                    createdTs_ = null;
                }
                return createdTsBuilder_;
            }

            public AbsoluteTimestampOuterClass.AbsoluteTimestamp disabledTs_;
            public com.google.protobuf.SingleFieldBuilderV3<
                    AbsoluteTimestampOuterClass.AbsoluteTimestamp, AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder, AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder> disabledTsBuilder_;
            /**
             * timestamp of the disabling of the transformation.
             */
            @Override
            public AbsoluteTimestampOuterClass.AbsoluteTimestamp getDisabledTs() {
                // Same two-holder read as getCreatedTs, applied to field 6.
                if (disabledTsBuilder_ == null) {
                    return disabledTs_ == null ? AbsoluteTimestampOuterClass.AbsoluteTimestamp.getDefaultInstance() : disabledTs_;
                } else {
                    return disabledTsBuilder_.getMessage();
                }
            }
            /**
             * timestamp of the disabling of the transformation.
             */
            public Builder clearDisabledTs() {
                // Same clearing rule as clearCreatedTs.
                if (disabledTsBuilder_ == null) {
                    disabledTs_ = null;
                    onChanged();
                } else {
                    disabledTs_ = null;
                    disabledTsBuilder_ = null;
                }

                return this;
            }
            /**
             * timestamp of the disabling of the transformation.
             */
            public AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder getDisabledTsBuilder() {

                // Marked as changed up front for the same reason as getCreatedTsBuilder.
                onChanged();
                return getDisabledTsFieldBuilder().getBuilder();
            }
            /**
             * timestamp of the disabling of the transformation.
             */
            public final com.google.protobuf.SingleFieldBuilderV3<
                    AbsoluteTimestampOuterClass.AbsoluteTimestamp, AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder, AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder>
            getDisabledTsFieldBuilder() {
                // Lazy hand-over for field 6. After it, disabledTs_ stays null while
                // disabledTsBuilder_ exists.
                if (disabledTsBuilder_ == null) {
                    disabledTsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            AbsoluteTimestampOuterClass.AbsoluteTimestamp, AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder, AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder>(
                            getDisabledTs(),
                            getParentForChildren(),
                            isClean());
                    disabledTs_ = null;
                }
                return disabledTsBuilder_;
            }

            public boolean applyAfterRegCodeTransformation_;
            public Builder clearApplyAfterRegCodeTransformation() {

                // false is this field's default, so writeTo does not emit a cleared flag.
                applyAfterRegCodeTransformation_ = false;
                onChanged();
                return this;
            }
        }

        /**
         * Shared empty message. toBuilder compares against it by identity, and
         * newBuilder(prototype) starts from it.
         */
        public static final TransformationForExperimentCode DEFAULT_INSTANCE;
        static {
            // Built in the static initializer through the no-argument constructor, so every field
            // holds its default.
            DEFAULT_INSTANCE = new TransformationForExperimentCode();
        }

        public static TransformationForExperimentCode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final com.google.protobuf.Parser<TransformationForExperimentCode>
                PARSER = new com.google.protobuf.AbstractParser<TransformationForExperimentCode>() {
            @Override
            public TransformationForExperimentCode parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // Parses straight through the stream constructor, with no initialization check at
                // this step.
                return new TransformationForExperimentCode(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<TransformationForExperimentCode> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<TransformationForExperimentCode> getParserForType() {
            return PARSER;
        }

        @Override
        public TransformationForExperimentCode getDefaultInstanceForType() {
            // Returns the shared default instance itself, not a copy.
            return DEFAULT_INSTANCE;
        }
    }

}
