/*
 * Defines protobuf message types for transformations tied to a registration code. A list response
 * carries a protocol version and a oneof that holds either a wrapper of transformation entries or
 * a bad-request error. Each entry holds a reg code, a transformation name, a priority, a
 * definition, and created and disabled timestamps. Parsing goes from PARSER into a stream
 * constructor, which reads tags, gathers the repeated field into a list, and freezes that list and
 * the unknown fields in a finally block. Serialization pairs a memoized getSerializedSize with
 * writeTo, and both walk the same list in the same order.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.AbsoluteTimestampOuterClass;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the descriptors and field accessor tables that the nested messages share; getDescriptor
 * and internalGetFieldAccessorTable reach them through the outer class's static getters for
 * reflective access.
 */
public final class TransformationForRegCodeOuterClass {
    public static final GeneratedMessageV3.FieldAccessorTable transformationForRegCodeFieldAccessorTable;
    public static final Descriptors.Descriptor createRequestDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable createRequestFieldAccessorTable;
    public static final Descriptors.Descriptor createResponseDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable createResponseFieldAccessorTable;
    public static final Descriptors.Descriptor listRequestDescriptor;
    public static final Descriptors.Descriptor transformationsForRegCodeDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable transformationsForRegCodeFieldAccessorTable;

    /**
     * Read-only view of the list response: the response oneof is either the transformations
     * wrapper or a bad request, getResponseCase reports which one is set, and the protocol version
     * is a separate field with its own has check.
     */
    public interface ListTransformationForRegCodeResponseOrBuilder extends MessageOrBuilder {
        ErrorMessageOuterClass.BadRequest getBadRequest();

        ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        ListTransformationForRegCodeResponse.ResponseCase getResponseCase();

        ListTransformationForRegCodeResponse.TransformationsForRegCode getTransformationsForRegCode();

        ListTransformationForRegCodeResponse.TransformationsForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder();

        boolean hasBadRequest();

        boolean hasProtocolVersion();

        boolean hasTransformationsForRegCode();
    }

    /**
     * Read-only view of a single transformation entry; string fields come both as String and as
     * raw ByteString, and the message-typed fields (timestamps, definition) have has methods so a
     * caller can tell an unset field from a default one.
     */
    public interface TransformationForRegCodeOrBuilder extends MessageOrBuilder {
        AbsoluteTimestampOuterClass.AbsoluteTimestamp getCreatedTs();

        AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getCreatedTsOrBuilder();

        AbsoluteTimestampOuterClass.AbsoluteTimestamp getDisabledTs();

        AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getDisabledTsOrBuilder();

        int getPriority();

        String getRegCode();

        ByteString getRegCodeBytes();

        TransformationDefinitionOuterClass.TransformationDefinition getTransformationDefinition();

        TransformationDefinitionOuterClass.TransformationDefinitionOrBuilder getTransformationDefinitionOrBuilder();

        String getTransformationName();

        ByteString getTransformationNameBytes();

        boolean hasCreatedTs();

        boolean hasDisabledTs();

        boolean hasTransformationDefinition();
    }

    public static final class ListTransformationForRegCodeResponse extends GeneratedMessageV3 implements ListTransformationForRegCodeResponseOrBuilder {
        /**
         * Shared empty instance; the getDefaultInstance-style accessors hand it out, so it must
         * never be mutated.
         */
        public static final ListTransformationForRegCodeResponse DEFAULT_INSTANCE = new ListTransformationForRegCodeResponse();
        /**
         * Sentinel -1 means initialization has not been computed yet; 1 and 0 hold a cached true
         * or false.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Holds whichever oneof member is active, which is why it is typed Object; the
         * ResponseCase tells a reader which concrete type to cast it to.
         */
        public Object response;
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;

        public interface TransformationsForRegCodeOrBuilder extends MessageOrBuilder {
            TransformationForRegCode getTransformationsForRegCode(int index);

            int getTransformationsForRegCodeCount();

            List<TransformationForRegCode> getTransformationsForRegCodeList();

            TransformationForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder(int index);

            List<? extends TransformationForRegCodeOrBuilder> getTransformationsForRegCodeOrBuilderList();
        }

        /**
         * Case numbers mirror the wire field numbers of the oneof members, with 0 meaning neither
         * member is set.
         */
        public enum ResponseCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
            TRANSFORMATIONS_FOR_REG_CODE(2),
            BAD_REQUEST(3),
            RESPONSE_NOT_SET(0);

            private final int value;

            private ResponseCase(int value) {
                this.value = value;
            }

            /**
             * Deprecated alias kept for enum-style lookup; it behaves exactly like forNumber,
             * including returning null for unknown numbers.
             */
            @Deprecated
            public static ResponseCase valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Maps a field number to its case, for example 3 to BAD_REQUEST; any other number,
             * such as 1 or 4, falls through and returns null, so callers must handle null.
             */
            public static ResponseCase forNumber(int value) {
                switch (value) {
                    case 0: {
                        return RESPONSE_NOT_SET;
                    }
                    case 2: {
                        return TRANSFORMATIONS_FOR_REG_CODE;
                    }
                    case 3: {
                        return BAD_REQUEST;
                    }
                }
                return null;
            }

            @Override
            public int getNumber() {
                return this.value;
            }
        }

        /**
         * Wrapper message whose only field is repeated field 1, one TransformationForRegCode per
         * entry.
         */
        public static final class TransformationsForRegCode extends GeneratedMessageV3 implements TransformationsForRegCodeOrBuilder {
            public static final int TRANSFORMATIONS_FOR_REG_CODE_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0L;
            public static final TransformationsForRegCode DEFAULT_INSTANCE = new TransformationsForRegCode();
            /**
             * Delegates to the stream constructor; partial parsing is harmless here because
             * isInitialized always ends up true for this type.
             */
            public static final Parser<TransformationsForRegCode> PARSER = new AbstractParser<TransformationsForRegCode>() {
                @Override
                public TransformationsForRegCode parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new TransformationsForRegCode(input, extensionRegistry);
                }
            };
            /**
             * Cache for isInitialized, using the same -1/0/1 scheme as the outer message.
             */
            public byte memoizedIsInitialized = -1;
            /**
             * Starts as the shared immutable empty list; a parsed instance holds either that list
             * or an unmodifiable wrapper, so callers cannot add entries to it.
             */
            public List<TransformationForRegCode> transformationsForRegCode;

            public TransformationsForRegCode(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            /**
             * Starts from an empty list so that getters and the size loops never meet a null list,
             * even when no field 1 tags arrive.
             */
            public TransformationsForRegCode() {
                transformationsForRegCode = Collections.emptyList();
            }

            /**
             * Reads tag/value pairs until end of input or an end-group tag; entries are appended
             * in wire order and unrecognized fields are kept for re-serialization.
             */
            public TransformationsForRegCode(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                // A null registry is rejected before any bytes are read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                // Bit 0 records whether the shared empty list has already been swapped for a
                // mutable ArrayList, so the list is allocated only on the first entry and later
                // entries append to it.
                int mutableBitField0 = 0;
                try {
                    while (!done) {
                        // readTag returns 0 at end of input, which falls through and ends the
                        // loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // field 1, length-delimited: repeated TransformationForRegCode
                            if (tag == 10) {
                                if ((mutableBitField0 & 1) == 0) {
                                    transformationsForRegCode = new ArrayList<>();
                                    mutableBitField0 |= 1;
                                }
                                transformationsForRegCode.add(input.readMessage(TransformationForRegCode.parser(), extensionRegistry));
                                continue;
                            }
                            // parseUnknownField stores the field and returns true; it returns
                            // false on an end-group tag, which also stops the loop.
                            if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly built message so callers can inspect what was read
                    // before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Plain I/O errors are wrapped so that the method only ever throws
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    // Runs on both success and failure, so even a message attached to an exception
                    // has a frozen list and a built unknown-field set.
                    if ((mutableBitField0 & 1) != 0) {
                        transformationsForRegCode = Collections.unmodifiableList(transformationsForRegCode);
                    }
                    unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
            }

            /**
             * Every parseFrom and parseDelimitedFrom overload below delegates to this PARSER; the
             * InputStream and CodedInputStream variants go through GeneratedMessageV3 helpers that
             * let IOException pass through instead of wrapping it.
             */
            public static Parser<TransformationsForRegCode> parser() {
                return PARSER;
            }

            public static TransformationsForRegCode parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static TransformationsForRegCode parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static TransformationsForRegCode parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static TransformationsForRegCode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static TransformationsForRegCode parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static TransformationsForRegCode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static TransformationsForRegCode parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static TransformationsForRegCode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Expects a varint length prefix before the message bytes, so several messages can be
             * read one after another from the same stream.
             */
            public static TransformationsForRegCode parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static TransformationsForRegCode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static TransformationsForRegCode parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static TransformationsForRegCode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Goes through toBuilder on the default instance, which yields a fresh empty Builder
             * without a merge.
             */
            public static TransformationsForRegCode.Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Merges the prototype into a fresh builder, so the repeated entries are copied into
             * the builder and the result can be changed independently.
             */
            public static TransformationsForRegCode.Builder newBuilder(TransformationsForRegCode prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static TransformationsForRegCode getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return TransformationForRegCodeOuterClass.getListTransformationsForRegCodeDescriptor();
            }

            /**
             * Two wrappers are equal when their lists are equal element by element, in order, and
             * their unknown fields match; an object of another type falls back to super.equals.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof TransformationsForRegCode)) {
                    return super.equals(obj);
                }
                TransformationsForRegCode other = (TransformationsForRegCode) obj;
                if (!getTransformationsForRegCodeList().equals(other.getTransformationsForRegCodeList())) {
                    return false;
                }
                if (!unknownFields.equals(other.unknownFields)) {
                    return false;
                }
                return true;
            }

            /**
             * -1 marks the size as not yet computed; messages are immutable after construction, so
             * caching the result is valid.
             */
            @Override
            public int getSerializedSize() {
                int memoizedSize = this.memoizedSize;
                if (memoizedSize != -1) {
                    return memoizedSize;
                }
                int size = 0;
                for (int index = 0; index < transformationsForRegCode.size(); index++) {
                    // computeMessageSize counts the tag, the length prefix and the body; an entry
                    // with a 5-byte body adds 1 + 1 + 5 = 7 bytes.
                    size += CodedOutputStream.computeMessageSize(1, transformationsForRegCode.get(index));
                }
                return this.memoizedSize = unknownFields.getSerializedSize() + size;
            }

            /**
             * 0 marks the hash as not yet computed; a hash that really is 0 is simply recomputed
             * on each call.
             */
            @Override
            public int hashCode() {
                int memoizedHashCode = this.memoizedHashCode;
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = getDescriptor().hashCode() + 779;
                // The field term is mixed in only when the list is non-empty, so an empty wrapper
                // hashes as (descriptor hash + 779) * 29 plus the unknown-fields hash, which keeps
                // it consistent with equals on empty lists.
                int hashWithFields = (getTransformationsForRegCodeCount() > 0
                        ? (hash * 37 + 1) * 53 + getTransformationsForRegCodeList().hashCode() : hash) * 29;
                return this.memoizedHashCode = unknownFields.hashCode() + hashWithFields;
            }

            /**
             * Accessor initialization binds the table to the concrete message and builder classes
             * on first use; later calls reuse it.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TransformationForRegCodeOuterClass.getListTransformationsForRegCodeFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(TransformationsForRegCode.class, TransformationsForRegCode.Builder.class);
            }

            /**
             * The type has no required fields, so the first call caches 1 and every call returns
             * true; the 0 branch is reachable only if the cache was set elsewhere.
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
             * Writes entries in list order and then the unknown fields; this must match
             * getSerializedSize exactly, or a length-prefixed parent would be written with a wrong
             * length.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                for (int index = 0; index < transformationsForRegCode.size(); index++) {
                    output.writeMessage(1, transformationsForRegCode.get(index));
                }
                unknownFields.writeTo(output);
            }

            @Override
            public TransformationsForRegCode getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * The default instance has nothing to copy, so it gets a bare builder and skips
             * mergeFrom.
             */
            @Override
            public TransformationsForRegCode.Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new TransformationsForRegCode.Builder()
                        : new TransformationsForRegCode.Builder().mergeFrom(this);
            }

            @Override
            public TransformationsForRegCode.Builder newBuilderForType() {
                return newBuilder();
            }

            /**
             * The parent lets a nested builder notify its enclosing builder when it changes.
             */
            @Override
            public TransformationsForRegCode.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new TransformationsForRegCode.Builder(parent);
            }

            @Override
            public Parser<TransformationsForRegCode> getParserForType() {
                return PARSER;
            }

            /**
             * Throws IndexOutOfBoundsException for an index outside 0 to
             * getTransformationsForRegCodeCount() - 1.
             */
            @Override
            public TransformationForRegCode getTransformationsForRegCode(int index) {
                return transformationsForRegCode.get(index);
            }

            @Override
            public int getTransformationsForRegCodeCount() {
                return transformationsForRegCode.size();
            }

            /**
             * Returns the internal list directly rather than a copy; on parsed instances that list
             * is unmodifiable, so any change attempt throws.
             */
            @Override
            public List<TransformationForRegCode> getTransformationsForRegCodeList() {
                return transformationsForRegCode;
            }

            @Override
            public TransformationForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder(int index) {
                return transformationsForRegCode.get(index);
            }

            @Override
            public List<? extends TransformationForRegCodeOrBuilder> getTransformationsForRegCodeOrBuilderList() {
                return transformationsForRegCode;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            /**
             * Called by GeneratedMessageV3's reflective machinery to create a blank instance; the
             * parameter exists only to tell this overload apart.
             */
            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
                return new TransformationsForRegCode();
            }
        }
    }
}
