/*
 * Defines protocol buffer message classes for transformations tied to an experiment code. A delete
 * request carries a protocol version, an experiment code and a target oneof that holds either a
 * TransformationsForExperimentCode message (field 3) or an Empty (field 4). The nested
 * TransformationsForExperimentCode message carries a repeated list of transformation-name strings.
 * It is read from the wire by its parsing constructor through PARSER, sized by getSerializedSize
 * and written by writeTo. Its Builder shares string lists with built messages and copies a list
 * before changing it. Static descriptors and accessor tables on the outer class back
 * reflection-based field access, and each message caches its size, hash code and initialization
 * check after the first call.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;

import hashing.HashSteps;
import serialization.StringListSizes;
import serialization.StringListWriter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holds the static descriptors and field accessor tables for the messages below; the message
 * classes reach them through static getters of this class, such as
 * getTransformationNameAccessorTable, rather than reading the fields directly.
 */
public final class TransformationForExperimentCodeOuterClass {
    /**
     * Accessor tables let the reflective setField, getField and clearField paths of
     * GeneratedMessageV3 map descriptor fields onto the generated getters and setters of one
     * message class.
     */
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            transformationForExperimentCodeFieldAccessorTable;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            transformationsForExperimentCodeFieldAccessorTable;
    /**
     * Descriptor for the file-level schema; per-message descriptors are kept in the separate
     * fields that follow.
     */
    public static final com.google.protobuf.Descriptors.Descriptor descriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            badRequestAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor protocolVersionDescriptor;
    public static final com.google.protobuf.Descriptors.Descriptor listResponseDescriptor;
    public static final com.google.protobuf.Descriptors.Descriptor deleteRequestTransformationsDescriptor;
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            deleteRequestTransformationsFieldAccessorTable;

    /**
     * Read-only view of the delete request, covering the protocol version, the experiment code and
     * the target oneof.
     */
    public interface DeleteTransformationForExperimentCodeRequestOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        boolean hasProtocolVersion();

        com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder
                getProtocolVersionOrBuilder();

        String getExperimentCode();

        /**
         * Returns the experiment code as UTF-8 bytes, which is the form in which it is written to
         * the wire.
         */
        com.google.protobuf.ByteString
        getExperimentCodeBytes();

        /**
         * At most one of hasTransformationsForExperimentCode and hasAll can be true, because both
         * belong to the target oneof; getTargetCase tells which one, if any.
         */
        boolean hasTransformationsForExperimentCode();

        DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode getTransformationsForExperimentCode();

        DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCodeOrBuilder getTransformationsForExperimentCodeOrBuilder();

        boolean hasAll();

        /**
         * The Empty message carries no data; its presence alone selects the ALL target.
         */
        com.google.protobuf.Empty getAll();

        com.google.protobuf.EmptyOrBuilder getAllOrBuilder();

        /**
         * Returns TARGET_NOT_SET when neither member of the oneof has been set.
         */
        public DeleteTransformationForExperimentCodeRequest.TargetCase getTargetCase();
    }

    /**
     * Read-only view of the list response: a protocol version plus either a
     * TransformationsForExperimentCode result or a BadRequest error, as reported by
     * getResponseCase.
     */
    public interface ListTransformationForExperimentCodeResponseOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        boolean hasProtocolVersion();

        com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder
                getProtocolVersionOrBuilder();

        boolean hasTransformationsForExperimentCode();

        ListTransformationForExperimentCodeResponse.TransformationsForExperimentCode getTransformationsForExperimentCode();

        ListTransformationForExperimentCodeResponse.TransformationsForExperimentCodeOrBuilder getTransformationsForExperimentCodeOrBuilder();

        /**
         * A BadRequest in the response stands for a rejected request instead of a list of
         * transformations.
         */
        boolean hasBadRequest();

        com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest getBadRequest();

        com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

        public ListTransformationForExperimentCodeResponse.ResponseCase getResponseCase();
    }

    /**
     * Delete request message; the oneof value lives in target, and experimentCode may hold either
     * a String or a ByteString.
     */
    public static final class DeleteTransformationForExperimentCodeRequest extends com
            .google.protobuf.GeneratedMessageV3 implements DeleteTransformationForExperimentCodeRequestOrBuilder {

        /**
         * Shared empty instance, used as the base for builders and as the default value returned
         * for this message type.
         */
        public static final DeleteTransformationForExperimentCodeRequest defaultInstance;

        static {
            defaultInstance = new DeleteTransformationForExperimentCodeRequest();
        }

        /**
         * Tri-state cache for isInitialized: -1 means not yet computed, 0 means false and 1 means
         * true.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Holds either a String or a ByteString, so one form can be converted to the other on
         * first use; the field is volatile so a converted value stored by one thread is seen fully
         * by others.
         */
        public volatile Object experimentCode;
        /**
         * Holds the value of whichever target member is set, or nothing when the target case is
         * TARGET_NOT_SET.
         */
        public Object target;

        /**
         * Each constant's value is the field number of its oneof member, and 0 is reserved for the
         * unset case.
         */
        public enum TargetCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
            TRANSFORMATIONS_FOR_EXPERIMENT_CODE(3),
            ALL(4),
            TARGET_NOT_SET(0);

            private final int value;

            TargetCase(int value) {
                this.value = value;
            }

            /**
             * Maps a wire field number to its case; any number other than 0, 3 or 4 returns null,
             * so forNumber(5) gives null and the caller must check for it.
             */
            public static TargetCase forNumber(int number) {
                switch (number) {
                    case 0:
                        return TARGET_NOT_SET;
                    case 3:
                        return TRANSFORMATIONS_FOR_EXPERIMENT_CODE;
                    case 4:
                        return ALL;
                    default:
                        return null;
                }
            }

            /**
             * Kept only as an alias of forNumber, with the same result, including null for unknown
             * numbers.
             */
            @Deprecated
            public static TargetCase valueOf(int number) {
                return forNumber(number);
            }

            @Override
            public int getNumber() {
                return value;
            }
        }

        /**
         * Nested message carrying an ordered, possibly empty list of transformation names; the
         * list may contain duplicates and keeps the order in which names were read or added.
         */
        public static final class TransformationsForExperimentCode extends com
                .google.protobuf.GeneratedMessageV3 implements TransformationsForExperimentCodeOrBuilder {
            /**
             * Field 1 with wire type 2 (length-delimited) gives the tag (1 << 3) | 2 = 10, which
             * the parsing constructor matches.
             */
            public static final int TRANSFORMATION_NAME_FIELD_NUMBER = 1;
            public static final TransformationsForExperimentCode defaultInstance;
            private static final long serialVersionUID = 0L;

            static {
                defaultInstance = new TransformationsForExperimentCode();
            }

            /**
             * parsePartialFrom does not check isInitialized; it simply runs the parsing
             * constructor, which attaches any partly read message to the exception it throws.
             */
            public static final Parser<TransformationsForExperimentCode> PARSER = new AbstractParser<TransformationsForExperimentCode>() {
                @Override
                public TransformationsForExperimentCode parsePartialFrom(CodedInputStream stream,
                        ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
                    return new TransformationsForExperimentCode(stream, lite);
                }
            };

            public byte memoizedIsInitialized = -1;
            /**
             * Starts as LazyStringArrayList.EMPTY; after parsing or building it holds an
             * unmodifiable view, so a message's list is never changed after construction.
             */
            public com.google.protobuf.LazyStringList transformationNames_;

            /**
             * Reads tags until end of input and appends each field-1 string in wire order; fields
             * it does not recognize are kept in unknownFields so they can be written back
             * unchanged.
             */
            public TransformationsForExperimentCode(com.google.protobuf.CodedInputStream input,
                                                    com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                this();
                // Rejects a null registry before reading anything, so no partly filled message is
                // produced.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                // Bit 1 records that a fresh list was allocated for this message; without it the
                // first string would be added to the shared EMPTY list.
                int mutable_bitField0_ = 0;
                com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
                        .newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 signals the end of the input, or of the enclosing
                            // length-limited segment.
                            case 0:
                                done = true;
                                break;
                            // Each occurrence of tag 10 adds one element; for example, two such
                            // records reading "a" and then "b" yield the list [a, b], in that
                            // order.
                            case 10: {
                                // readStringRequireUtf8 fails with InvalidProtocolBufferException
                                // on bytes that are not valid UTF-8, instead of storing them.
                                final String s = input.readStringRequireUtf8();
                                if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                                    this.transformationNames_ = new com.google.protobuf.LazyStringArrayList();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                this.transformationNames_.add(s);
                                break;
                            }
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message; any other unknown field is stored and parsing continues.
                            default: {
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The partly read message is attached to the exception so that
                    // Builder.mergeFrom can merge what was read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    // Other I/O failures are wrapped so that callers deal with a single exception
                    // type that still carries the partial message.
                    throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    // Runs even when parsing fails, so the list is frozen and unknownFields is set
                    // on the partial message as well as on a complete one.
                    if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
                        this.transformationNames_ = this.transformationNames_.getUnmodifiableView();
                    }
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }
            }

            /**
             * Used by Builder.buildPartial, which assigns the names list itself after this
             * constructor returns.
             */
            public TransformationsForExperimentCode(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            /**
             * Leaves the list empty without allocating; the default instance and newInstance rely
             * on this.
             */
            public TransformationsForExperimentCode() {
                transformationNames_ = LazyStringArrayList.EMPTY;
            }

            /**
             * toBuilder on the default instance returns a new, empty Builder, so this never copies
             * any data.
             */
            public static TransformationsForExperimentCode.Builder newBuilder() {
                return defaultInstance.toBuilder();
            }

            /**
             * Starts from an empty builder and merges in the given message's names and unknown
             * fields.
             */
            public static TransformationsForExperimentCode.Builder newBuilder(TransformationsForExperimentCode code) {
                return defaultInstance.toBuilder().mergeFrom(code);
            }

            /**
             * Reads a varint length prefix and then exactly that many bytes; it returns null if
             * the stream is already at its end.
             */
            public static TransformationsForExperimentCode parseDelimitedFrom(InputStream stream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
            }

            public static TransformationsForExperimentCode parseDelimitedFrom(InputStream stream,
                    ExtensionRegistryLite lite) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, lite);
            }

            /**
             * These parseFrom overloads fail only on malformed bytes, because the initialization
             * check that PARSER.parseFrom applies always passes for this message.
             */
            public static TransformationsForExperimentCode parseFrom(ByteBuffer buffer)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(buffer);
            }

            public static TransformationsForExperimentCode parseFrom(ByteBuffer buffer, ExtensionRegistryLite lite)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(buffer, lite);
            }

            public static TransformationsForExperimentCode parseFrom(ByteString string)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(string);
            }

            public static TransformationsForExperimentCode parseFrom(ByteString string, ExtensionRegistryLite lite)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(string, lite);
            }

            public static TransformationsForExperimentCode parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(bytes);
            }

            public static TransformationsForExperimentCode parseFrom(byte[] bytes, ExtensionRegistryLite lite)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(bytes, lite);
            }

            /**
             * Stream-based overloads let an IOException from the stream pass through unwrapped,
             * not as InvalidProtocolBufferException.
             */
            public static TransformationsForExperimentCode parseFrom(InputStream stream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, stream);
            }

            public static TransformationsForExperimentCode parseFrom(InputStream stream, ExtensionRegistryLite lite)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, stream, lite);
            }

            public static TransformationsForExperimentCode parseFrom(CodedInputStream stream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, stream);
            }

            public static TransformationsForExperimentCode parseFrom(CodedInputStream stream,
                    ExtensionRegistryLite lite) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, stream, lite);
            }

            /**
             * Two messages of this type are equal when their name lists match element by element,
             * in order, and their unknown fields match.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof TransformationsForExperimentCode)) {
                    // Other message types fall back to the descriptor- and field-based comparison
                    // of the superclass.
                    return super.equals(o);
                }
                TransformationsForExperimentCode other = (TransformationsForExperimentCode) o;
                if (!getTransformationNameList().equals(other.getTransformationNameList())) {
                    return false;
                }
                return unknownFields.equals(other.unknownFields);
            }

            /**
             * memoizedSize is -1 until the first call; after that the cached value is returned,
             * which is safe because the fields never change after construction.
             */
            @Override
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                // Sum of the string payload sizes, without their tags
                int dataSize = 0;
                // The helper takes the running total and returns it with the size of the element
                // at index added.
                for (int index = 0; index < transformationNames_.size(); index++) {
                    dataSize = StringListSizes.addSerializedSize(transformationNames_, index, dataSize);
                }
                // One tag byte per element of field 1
                int total = getTransformationNameList().size() * 1 + (0 + dataSize);
                // Unknown fields are written after the names, so their size is added to the same
                // total.
                return this.memoizedSize = unknownFields.getSerializedSize() + total;
            }

            /**
             * 0 serves as the not-yet-computed marker, so a hash that happens to come out as 0 is
             * recomputed on every call, though always to the same result.
             */
            @Override
            public int hashCode() {
                int cached = this.memoizedHashCode;
                if (cached != 0) {
                    return cached;
                }
                // Seeding with the descriptor's hash keeps messages of different types with equal
                // contents from hashing alike.
                int hash = getDescriptor().hashCode() + 779;
                // An empty list adds nothing before the multiplication by 29, so an empty message
                // and a message with one empty name still hash differently.
                hash = (getTransformationNameCount() > 0
                        ? HashSteps.mixFieldNumber(hash, 37, 1, 53) + getTransformationNameList().hashCode() : hash) * 29;
                return this.memoizedHashCode = unknownFields.hashCode() + hash;
            }

            /**
             * Looks up the shared accessor table and makes sure its accessors are bound to this
             * class and its Builder before reflective access uses them.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TransformationForExperimentCodeOuterClass.getTransformationNameAccessorTable()
                        .ensureFieldAccessorsInitialized(TransformationsForExperimentCode.class,
                        TransformationsForExperimentCode.Builder.class);
            }

            /**
             * There are no required fields, so the first call stores 1 and returns true; this
             * method itself never stores 0.
             */
            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            /**
             * The layout must match getSerializedSize: the names as field 1 in list order,
             * followed by the unknown fields.
             */
            @Override
            public void writeTo(CodedOutputStream stream) throws IOException {
                // Writes each name as field 1; the helper returns the next index
                for (int index = 0; index < transformationNames_.size();
                        index = StringListWriter.writeAndAdvance(transformationNames_, index, stream, 1, index, 1)) {
                }
                unknownFields.writeTo(stream);
            }

            /**
             * Returns the stored list itself, not a copy; it is either the EMPTY list or an
             * unmodifiable view, so callers cannot change it.
             */
            @Override
            public ProtocolStringList getTransformationNameList() {
                return transformationNames_;
            }

            /**
             * An index outside 0 to count minus 1 fails in the list's get method.
             */
            @Override
            public String getTransformationName(int index) {
                return transformationNames_.get(index);
            }

            @Override
            public ByteString getTransformationNameBytes(int index) {
                // Returns the UTF-8 bytes of the element, converting and caching them if the
                // element is stored as a String.
                return transformationNames_.getByteString(index);
            }

            @Override
            public int getTransformationNameCount() {
                return transformationNames_.size();
            }

            public static TransformationsForExperimentCode getDefaultInstance() {
                return TransformationsForExperimentCode.defaultInstance;
            }

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return TransformationForExperimentCodeOuterClass.getDeleteRequestTransformationsForExperimentCodeDescriptor();
            }

            public static Parser<TransformationsForExperimentCode> parser() {
                return PARSER;
            }

            @Override
            public Parser<TransformationsForExperimentCode> getParserForType() {
                return PARSER;
            }

            @Override
            public TransformationsForExperimentCode getDefaultInstanceForType() {
                return TransformationsForExperimentCode.defaultInstance;
            }

            /**
             * The default instance gets a blank builder, since there is nothing to merge from it;
             * any other message is merged into a new builder.
             */
            @Override
            public TransformationsForExperimentCode.Builder toBuilder() {
                return this == defaultInstance ? new TransformationsForExperimentCode.Builder()
                        : new TransformationsForExperimentCode.Builder().mergeFrom(this);
            }

            @Override
            public TransformationsForExperimentCode.Builder newBuilderForType() {
                return newBuilder();
            }

            /**
             * A builder created with a parent tells that parent about changes through onChanged,
             * so a builder of an enclosing message sees edits to this one.
             */
            @Override
            public TransformationsForExperimentCode.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new TransformationsForExperimentCode.Builder(parent);
            }

            @Override
            public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Called reflectively by GeneratedMessageV3 to create a blank instance of this class.
             */
            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
                return new TransformationsForExperimentCode();
            }

            /**
             * Mutable counterpart of TransformationsForExperimentCode; it hands its list to built
             * messages without copying and copies again before the next change.
             */
            public static final class Builder
                    extends GeneratedMessageV3.Builder<TransformationsForExperimentCode.Builder>
                    implements TransformationsForExperimentCodeOrBuilder {
                /**
                 * Bit 1 is set only while transformationNames_ is a private, mutable copy that
                 * belongs to this builder.
                 */
                public int bitField0_;
                /**
                 * Starts as the shared immutable EMPTY list, so any add must first go through
                 * ensureTransformationNameIsMutable.
                 */
                public LazyStringList transformationNames_ = LazyStringArrayList.EMPTY;

                public Builder() {
                    maybeForceBuilderInitialization();
                }

                public Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                // Copies the shared list before the first change to it
                public final void ensureTransformationNameIsMutable() {
                    // With bit 1 clear, the list may be EMPTY, a frozen view handed to a built
                    // message, or another message's list adopted by mergeFrom, so changing it in
                    // place would change those as well.
                    if ((bitField0_ & 1) == 0) {
                        transformationNames_ = new LazyStringArrayList(transformationNames_);
                        bitField0_ |= 1;
                    }
                }

                /**
                 * Appends the values in iteration order after any existing names.
                 */
                public TransformationsForExperimentCode.Builder addAllTransformationName(Iterable<String> values) {
                    ensureTransformationNameIsMutable();
                    AbstractMessageLite.Builder.addAll(values, transformationNames_);
                    onChanged();
                    return this;
                }

                /**
                 * A null name is rejected before the list is copied, so a failed call leaves the
                 * builder unchanged.
                 */
                public TransformationsForExperimentCode.Builder addTransformationName(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTransformationNameIsMutable();
                    transformationNames_.add(value);
                    onChanged();
                    return this;
                }

                /**
                 * Rejects bytes that are not valid UTF-8 before adding them, matching the check
                 * that parsing applies to field 1.
                 */
                public TransformationsForExperimentCode.Builder addTransformationNameBytes(ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    checkByteStringIsUtf8(value);
                    ensureTransformationNameIsMutable();
                    transformationNames_.add(value);
                    onChanged();
                    return this;
                }

                /**
                 * Drops the reference instead of emptying the list in place, because that list may
                 * be shared with a built message.
                 */
                public TransformationsForExperimentCode.Builder clearTransformationName() {
                    transformationNames_ = LazyStringArrayList.EMPTY;
                    bitField0_ &= ~1;
                    onChanged();
                    return this;
                }

                /**
                 * Replaces the name at an existing index; an index outside 0 to count minus 1
                 * fails in the list.
                 */
                public TransformationsForExperimentCode.Builder setTransformationName(int index, String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTransformationNameIsMutable();
                    transformationNames_.set(index, value);
                    onChanged();
                    return this;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return TransformationForExperimentCodeOuterClass.getTransformationNameAccessorTable()
                            .ensureFieldAccessorsInitialized(TransformationsForExperimentCode.class,
                            TransformationsForExperimentCode.Builder.class);
                }

                /**
                 * Wraps the list in an unmodifiable view so callers cannot change the builder's
                 * list behind its back.
                 */
                @Override
                public ProtocolStringList getTransformationNameList() {
                    return transformationNames_.getUnmodifiableView();
                }

                @Override
                public String getTransformationName(int index) {
                    return transformationNames_.get(index);
                }

                @Override
                public ByteString getTransformationNameBytes(int index) {
                    return transformationNames_.getByteString(index);
                }

                @Override
                public int getTransformationNameCount() {
                    return transformationNames_.size();
                }

                @Override
                public TransformationsForExperimentCode.Builder addRepeatedField(Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.addRepeatedField(field, value);
                }

                /**
                 * Never throws in practice, because isInitialized is always true for this message.
                 */
                @Override
                public TransformationsForExperimentCode build() {
                    TransformationsForExperimentCode result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Freezes the list and clears bit 1, so the message and the builder share one
                 * list; the next add then copies it first, leaving the built message unchanged.
                 */
                @Override
                public TransformationsForExperimentCode buildPartial() {
                    TransformationsForExperimentCode result = new TransformationsForExperimentCode(this);
                    if ((bitField0_ & 1) != 0) {
                        transformationNames_ = transformationNames_.getUnmodifiableView();
                        bitField0_ &= ~1;
                    }
                    // Assigned after the constructor, which does not copy this field from the
                    // builder.
                    result.transformationNames_ = transformationNames_;
                    onBuilt();
                    return result;
                }

                @Override
                public TransformationsForExperimentCode.Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public TransformationsForExperimentCode getDefaultInstanceForType() {
                    return TransformationsForExperimentCode.getDefaultInstance();
                }

                @Override
                public TransformationsForExperimentCode.Builder setField(Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.setField(field, value);
                }

                @Override
                public TransformationsForExperimentCode.Builder setRepeatedField(Descriptors.FieldDescriptor field,
                        int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public final TransformationsForExperimentCode.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public TransformationsForExperimentCode.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public final TransformationsForExperimentCode.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * Also resets the unknown fields through super.clear.
                 */
                @Override
                public TransformationsForExperimentCode.Builder clear() {
                    super.clear();
                    transformationNames_ = LazyStringArrayList.EMPTY;
                    bitField0_ &= ~1;
                    return this;
                }

                @Override
                public TransformationsForExperimentCode.Builder clone() {
                    return super.clone();
                }

                /**
                 * Messages of this exact type take the typed path below; any other message is
                 * merged field by field through the descriptor.
                 */
                @Override
                public TransformationsForExperimentCode.Builder mergeFrom(Message message) {
                    if (message instanceof TransformationsForExperimentCode) {
                        return mergeFrom((TransformationsForExperimentCode) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                /**
                 * Names from other are appended after this builder's names, so merging [a] into
                 * [b] gives [b, a].
                 */
                public TransformationsForExperimentCode.Builder mergeFrom(TransformationsForExperimentCode other) {
                    // The default instance holds no names and no unknown fields, so merging it
                    // changes nothing.
                    if (other == TransformationsForExperimentCode.getDefaultInstance()) {
                        return this;
                    }
                    if (!other.transformationNames_.isEmpty()) {
                        // When this builder's list is empty, it adopts other's immutable list
                        // without copying and clears bit 1, so a later add copies it first.
                        if (transformationNames_.isEmpty()) {
                            transformationNames_ = other.transformationNames_;
                            bitField0_ &= ~1;
                        } else {
                            // Otherwise this builder's list is made private first and other's
                            // names are appended.
                            ensureTransformationNameIsMutable();
                            transformationNames_.addAll(other.transformationNames_);
                        }
                        onChanged();
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Parses a whole message from the stream and merges it into this builder.
                 */
                @Override
                public TransformationsForExperimentCode.Builder mergeFrom(CodedInputStream stream,
                        ExtensionRegistryLite lite) throws IOException {
                    TransformationsForExperimentCode unfinished = null;
                    TransformationsForExperimentCode parsed;
                    try {
                        try {
                            parsed = TransformationsForExperimentCode.PARSER.parsePartialFrom(stream, lite);
                        } catch (InvalidProtocolBufferException e) {
                            // Keeps the partial message attached by the parsing constructor;
                            // unwrapIOException rethrows the underlying IOException if there is
                            // one.
                            unfinished = (TransformationsForExperimentCode) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable e) {
                        // Keep what was read before the failure
                        if (unfinished != null) {
                            // Merges the names read before the failure, then rethrows, so the
                            // builder keeps partial data even though the call fails.
                            mergeFrom(unfinished);
                        }
                        throw e;
                    }
                    // parsed is null only if the parser returns null; otherwise its names are
                    // appended to this builder's names.
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return TransformationForExperimentCodeOuterClass.getDeleteRequestTransformationsForExperimentCodeDescriptor();
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return TransformationForExperimentCodeOuterClass.getDeleteRequestTransformationsForExperimentCodeDescriptor();
                }

                /**
                 * There are no required fields to check, so a builder is always ready for build.
                 */
                @Override
                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * Has no effect for this message, because it has no nested message fields whose
                 * builders would need to be created early.
                 */
                public final void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        // this message has no nested message fields to initialize
                    }
                }
            }
        }

        /**
         * Common read-only view of the nested message and its Builder, so code can read names from
         * either without building first.
         */
        public interface TransformationsForExperimentCodeOrBuilder extends MessageOrBuilder {
            String getTransformationName(int index);

            ByteString getTransformationNameBytes(int index);

            int getTransformationNameCount();

            List<String> getTransformationNameList();
        }
    }

    /**
     * Response message for listing transformations; it holds the protocol version in its own field
     * and the rest in the response oneof.
     */
    public static final class ListTransformationForExperimentCodeResponse extends com
            .google.protobuf.GeneratedMessageV3 implements ListTransformationForExperimentCodeResponseOrBuilder {

        /**
         * These are the wire field numbers; the tag for each is its number shifted left by three
         * and combined with the wire type.
         */
        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
        public static final int TRANSFORMATIONS_FOR_EXPERIMENT_CODE_FIELD_NUMBER = 2;
        public static final int BAD_REQUEST_FIELD_NUMBER = 4;
        /**
         * Shared empty instance, created once when the class loads.
         */
        public static final ListTransformationForExperimentCodeResponse defaultInstance;
        private static final long serialVersionUID = 0L;

        static {
            defaultInstance = new ListTransformationForExperimentCodeResponse();
        }

        /**
         * Parsing goes through the stream-reading constructor, which attaches any partial result
         * to the exception it throws.
         */
        public static final Parser<ListTransformationForExperimentCodeResponse> PARSER = new AbstractParser<ListTransformationForExperimentCodeResponse>() {
            @Override
            public ListTransformationForExperimentCodeResponse parsePartialFrom(CodedInputStream stream,
                    ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
                return new ListTransformationForExperimentCodeResponse(stream, lite);
            }
        };

        /**
         * Field number of the response member currently set, with 0 when none is set.
         */
        public int responseCaseNumber = 0;
        /**
         * Same tri-state cache as in the other messages: -1 means not computed, 0 means false and
         * 1 means true.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Holds the value of the response member named by responseCaseNumber.
         */
        public Object response;
        /**
         * Field 1, stored in its own field and not in the response oneof, so it can be set
         * together with either response member.
         */
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
    }
}
