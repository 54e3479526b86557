/*
 * Defines protocol buffer message types for a program qualification check exchange. The request
 * carries an optional protocol version and access token. The response carries an optional protocol
 * version plus a one-of that holds either a list of qualification results or a bad-request error.
 * The outer class's static initializer builds the file descriptor and the reflection accessor
 * tables, and every message and builder class below looks them up. A message comes either from its
 * stream-reading constructor or from its Builder's buildPartial, and writeTo serializes it with
 * sizes cached by getSerializedSize. Builders keep each sub-message either as a plain value or,
 * once a nested builder is requested, inside a field builder, and each accessor checks which of
 * the two currently holds it.
 */
package com.velvevia.protobuf.grpc.external.enrollment.dynamic;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder;
import com.velvevia.protobuf.grpc.external.enrollment.authentication.Authentication;
import com.velvevia.protobuf.grpc.external.enrollment.authentication.Authentication.AccessToken;
import com.velvevia.protobuf.grpc.external.enrollment.authentication.Authentication.AccessTokenOrBuilder;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.definition.CursorOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.definition.ProgramQualificationCheckResult;
import com.velvevia.protobuf.grpc.external.enrollment.definition.ProgramQualificationCheckResult.QualificationCheckResults.ProgramQualificationResult;
import com.velvevia.protobuf.grpc.external.enrollment.definition.ProgramQualificationCheckResult.QualificationCheckResults.ProgramQualificationResultOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the descriptor state that the three message classes nested below share. Every descriptor
 * and accessor-table field is assigned once in the static initializer, so the nested classes'
 * descriptor and reflection lookups depend on this class having finished initializing.
 */
public final class ProgramQualificationCheckResultsOuterClass {
    /**
     * Assigned once by the static initializer from the encoded descriptor. getDescriptor returns
     * it, and the request, response and results descriptors are read out of it by index.
     */
    public static Descriptors.FileDescriptor fileDescriptor;
    /**
     * Descriptor used by the request class and its builder for reflection and for their
     * getDescriptor methods.
     */
    public static final Descriptors.Descriptor requestDescriptor;
    /**
     * Reflection table for the request. Its camel-case names follow the request's field order,
     * ProtocolVersion then AccessToken, and reflection uses them to locate the matching accessor
     * methods.
     */
    public static final GeneratedMessageV3.FieldAccessorTable requestFieldAccessorTable;
    /**
     * Descriptor used by the response class and its builder, including the one-of that holds
     * either results or a bad request.
     */
    public static final Descriptors.Descriptor responseDescriptor;
    /**
     * Reflection table for the response. It lists the three field names followed by the one-of
     * name Response, and those names must line up with the accessor methods declared on the
     * response classes for reflection to bind them.
     */
    public static final GeneratedMessageV3.FieldAccessorTable responseFieldAccessorTable;
    /**
     * Descriptor of the results message, which is nested inside the response rather than declared
     * at top level.
     */
    public static final Descriptors.Descriptor resultsDescriptor;
    /**
     * Reflection table for the nested results message with its single repeated field.
     */
    public static final GeneratedMessageV3.FieldAccessorTable resultsFieldAccessorTable;
    static {
        // Serialized file descriptor split across concatenated literals. The bytes are handed
        // unchanged to the descriptor builder, so any altered byte changes or breaks the
        // descriptor built from it and every lookup by index below.
        String[] descriptorData = {"\n\134velvevia/protobuf/grpc/external/enrollment/dynamic/program_qualific"+
                "ation_check_results.proto\0226com.velvevia.protobuf.grpc.external.enro"+
                "llment.dynamic\032Alivongo/protobuf/grpc/ext"+
                "ernal/enrollment/definition/cursor.proto\032"+
                "3livongo/protobuf/common/types/protocolVer"+
                "sion.proto\032Mlivongo/protobuf/grpc/externa"+
                "l/enrollment/authentication/authenticatio"+
                "n.proto\032^velvevia/protobuf/grpc/external/en"+
                "rollment/definition/program_qualification"+
                "_check_result.proto\032Dlivongo/protobuf/grp"+
                "c/external/enrollment/common/error_messag"+
                "e.proto\"\322\001\n ProgramQualificationCheckReq"+
                "uest\022L\n\020protocol_version\030\001 \001(\01322.com.liv"+
                "ongo.protobuf.common.types.ProtocolVersio"+
                "n\022`\n\014access_token\030\002 \001(\0132J.com.velvevia.pr"+
                "otobuf.grpc.external.enrollment.authenti"+
                "cation.AccessToken\"\244\004\n!ProgramQualificat"+
                "ionCheckResponse\022M\n\020protocol_version\030\001 \001"+
                "(\01323.com.velvevia.protobuf.common.types.P"+
                "rotocolVersion\022\214\001\n\007results\030\002 \001(\0132y.com.l"+
                "ivongo.protobuf.grpc.external.enrollment"+
                ".dynamic.ProgramQualificationCheckRespon"+
                "se.ProgramQualificationCheckResultsH\000\022X\n"+
                "\013bad_request\030\003 \001(\0132A.com.velvevia.protobu"+
                "f.grpc.external.enrollment.common.BadReq"+
                "uestH\000\032\272\001\n ProgramQualificationCheckResu"+
                "lts\022\225\001\n\034program_qualification_result\030\001 \003("+
                "\0132o.com.velvevia.protobuf.grpc.external.e"+
                "nrollment.definition.QualificationCheckRe"+
                "sults.ProgramQualificationResultB\n\n\010resp"+
                "onseb\006proto3"};
        // Builds and cross-links the file descriptor. Each dependency's getDescriptor is evaluated
        // first, which runs that class's own static initialization, so the imported message types
        // exist before the types in this file are resolved against them.
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
            CursorOuterClass.getDescriptor(),
            ProtocolVersionOuterClass.getDescriptor(),
            Authentication.getDescriptor(),
            ProgramQualificationCheckResult.getDescriptor(),
            ErrorMessageOuterClass.getDescriptor(),
        });
        // Index 0 among the file's top-level messages is taken as the request type. The request
        // class and its builder reach this descriptor only through getRequestDescriptor.
        requestDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        // Camel-case names that the table turns into accessor lookups such as getProtocolVersion
        // and hasAccessToken on the request class and its builder.
        String[] strArr = {"ProtocolVersion", "AccessToken"};
        requestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(requestDescriptor, strArr);
        // Index 1 among the top-level messages is taken as the response type. The response class
        // and its builder rely on this position.
        responseDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        // The last entry names the one-of rather than a field. Reflection uses it to find
        // getResponseCase and clearResponse.
        String[] strArr2 = {"ProtocolVersion", "Results", "BadRequest", "Response"};
        responseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(responseDescriptor, strArr2);
        // The results type is the first nested type of the response, matching its declaration as
        // ProgramQualificationCheckResponse.ProgramQualificationCheckResults below.
        resultsDescriptor = (Descriptors.Descriptor) responseDescriptor.getNestedTypes().get(0);
        // The single name maps the repeated field to accessors such as
        // getProgramQualificationResultList and getProgramQualificationResultCount.
        String[] strArr3 = {"ProgramQualificationResult"};
        resultsFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(resultsDescriptor, strArr3);
        // These calls repeat the dependency lookups only for their side effect of initializing
        // those classes. Each returned descriptor is discarded.
        CursorOuterClass.getDescriptor();
        ProtocolVersionOuterClass.getDescriptor();
        Authentication.getDescriptor();
        ProgramQualificationCheckResult.getDescriptor();
        ErrorMessageOuterClass.getDescriptor();
    }
    /**
     * Used by ProgramQualificationCheckRequest.getDescriptor and by its builder's descriptor
     * methods.
     */
    public static Descriptors.Descriptor getRequestDescriptor() {
        return requestDescriptor;
    }
    /**
     * Returned as stored. internalGetFieldAccessorTable finishes binding it with
     * ensureFieldAccessorsInitialized before reflection uses it.
     */
    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return requestFieldAccessorTable;
    }
    /**
     * Used by ProgramQualificationCheckResponse.getDescriptor and its builder.
     */
    public static Descriptors.Descriptor getResponseDescriptor() {
        return responseDescriptor;
    }
    /**
     * Bound to the response class and its Builder on first use through
     * ensureFieldAccessorsInitialized.
     */
    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return responseFieldAccessorTable;
    }
    /**
     * Used by the nested results class and its builder for their descriptor methods.
     */
    public static Descriptors.Descriptor getResultsDescriptor() {
        return resultsDescriptor;
    }
    /**
     * Bound to the results class and its Builder on first use through
     * ensureFieldAccessorsInitialized.
     */
    public static GeneratedMessageV3.FieldAccessorTable getResultsFieldAccessorTable() {
        return resultsFieldAccessorTable;
    }
    /**
     * Returns the descriptor built in the static initializer. Calling it forces this class to
     * initialize, which is why dependents call it for its side effect.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }
    /**
     * Widens the full registry to the lite type and delegates, so both overloads do the same
     * thing.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }
    /**
     * The body adds nothing, so passing any registry here leaves it unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }
    /**
     * Read-only view shared by the request message and its builder, so code can read either one
     * without knowing which it holds. On a built message the OrBuilder getters return the message
     * itself; on a Builder they may return a live nested builder.
     */
    public interface ProgramQualificationCheckRequestOrBuilder extends
        MessageOrBuilder {
        boolean hasProtocolVersion();
        ProtocolVersion getProtocolVersion();
        ProtocolVersionOrBuilder getProtocolVersionOrBuilder();
        boolean hasAccessToken();
        AccessToken getAccessToken();
        AccessTokenOrBuilder getAccessTokenOrBuilder();
    }
    /**
     * Request message with two optional sub-messages, each stored as a nullable reference where
     * null means unset. The getters substitute the sub-message's default instance, so they never
     * return null, and the has-methods are the only way to tell an unset field from one set to an
     * empty value.
     */
    public static final class ProgramQualificationCheckRequest extends
            GeneratedMessageV3
            implements ProgramQualificationCheckRequestOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Used by buildPartial. The superclass takes over the builder's unknown fields, and
         * buildPartial then copies the two sub-message fields in itself.
         */
        public ProgramQualificationCheckRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Creates a request with both fields null. The static block uses it for defaultInstance,
         * and the parsing constructor starts from it.
         */
        public ProgramQualificationCheckRequest() {
        }
        /**
         * Holds the fields the parser did not recognize. writeTo emits them again, so data from
         * newer senders survives a parse and re-serialize round trip.
         */
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Reads tag after tag until the stream ends. A tag is the field number shifted left three
         * bits, ORed with the wire type, so field 1 as a length-delimited message is 1<<3|2 = 10
         * and field 2 is 2<<3|2 = 18.
         */
        public ProgramQualificationCheckRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected up front instead of failing midway through a nested
            // readMessage.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects unrecognized fields during the loop. The finally block attaches them to the
            // message even when parsing fails.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag;
                    tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        // Any other tag goes here, including a known field number sent with an
                        // unexpected wire type, such as tag 8 for field 1 as a varint, and is kept
                        // as an unknown field. parseUnknownField returns false on an end-group
                        // tag, which also stops the loop.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // If field 1 appears more than once, the later occurrence is merged into
                        // the earlier one instead of replacing it. The old value becomes a
                        // builder, the new value is read, and the new value's set fields are
                        // layered on top.
                        case 10: {
                            ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder = null;
                            if (protocolVersion_ != null) {
                                subBuilder = protocolVersion_.toBuilder();
                            }
                            // readMessage consumes the length prefix and parses exactly that many
                            // bytes with the sub-message's own parser and the same registry.
                            protocolVersion_ = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(protocolVersion_);
                                protocolVersion_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Same merge-on-repeat rule as field 1: a second access token in the
                        // stream has its set fields layered over the first one.
                        case 18: {
                            AccessToken.Builder subBuilder = null;
                            if (accessToken_ != null) {
                                subBuilder = accessToken_.toBuilder();
                            }
                            accessToken_ = input.readMessage(AccessToken.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(accessToken_);
                                accessToken_ = subBuilder.buildPartial();
                            }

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
                // Runs on success and on failure, so even a partial message carries the unknown
                // fields read so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Static form of the descriptor, the same one that getDescriptorForType reports for this
         * type.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ProgramQualificationCheckResultsOuterClass.getRequestDescriptor();
        }
        /**
         * ensureFieldAccessorsInitialized binds the shared table to this class and its Builder on
         * the first call. Later calls find it already bound.
         */
        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProgramQualificationCheckResultsOuterClass.getRequestFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            ProgramQualificationCheckRequest.class, Builder.class);
        }
        /**
         * Used in hashCode. It matches the field number that writeTo writes and the tag 10 that
         * the parsing constructor reads.
         */
        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
        /**
         * Null means field 1 is unset. writeTo, getSerializedSize, equals and hashCode all skip
         * the field in that case.
         */
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
        @Override
        public boolean hasProtocolVersion() {
            // Presence is tracked by nullness, so a ProtocolVersion that is set but empty still
            // counts as present and is written as an empty sub-message.
            return protocolVersion_ != null;
        }
        @Override
        public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
            // Returns the shared default instance when unset, so callers can read sub-fields
            // without a null check.
            return protocolVersion_ == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
        }
        @Override
        public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            // A built message has no nested builder, so the message itself serves as the OrBuilder
            // view.
            return getProtocolVersion();
        }
        /**
         * Field number of the access token, written by writeTo and read as tag 18.
         */
        public static final int ACCESS_TOKEN_FIELD_NUMBER = 2;
        /**
         * Null means field 2 is unset. The same nullness rules as protocolVersion_ apply.
         */
        public AccessToken accessToken_;
        @Override
        public boolean hasAccessToken() {
            // As with the protocol version, presence is decided only by a non-null reference.
            return accessToken_ != null;
        }
        @Override
        public AccessToken getAccessToken() {
            return accessToken_ == null ? AccessToken.getDefaultInstance() : accessToken_;
        }
        @Override
        public AccessTokenOrBuilder getAccessTokenOrBuilder() {
            return getAccessToken();
        }
        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
         * Nothing in this class stores 0.
         */
        public byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            // After the first call the answer comes from the cache. The first call finds no
            // required content to verify and records true.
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
         * Fields are written in ascending field-number order, with unset ones omitted, followed by
         * any unknown fields kept from parsing. getSerializedSize must add up exactly these same
         * pieces.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (protocolVersion_ != null) {
                output.writeMessage(1, getProtocolVersion());
            }
            if (accessToken_ != null) {
                output.writeMessage(2, getAccessToken());
            }
            unknownFields.writeTo(output);
        }
        /**
         * memoizedSize starts at -1 and is computed once. For example, a protocol version whose
         * own encoding is 5 bytes adds 1 tag byte, 1 length byte and the 5 bytes, giving 7. An
         * access token of 20 bytes adds 1 + 1 + 20 = 22, so the total is 29 before unknown fields.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;
            size = 0;
            if (protocolVersion_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getProtocolVersion());
            }
            if (accessToken_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getAccessToken());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }
        /**
         * Compares field by field, and presence matters: an unset field and one set to an empty
         * value are unequal because the has-checks differ first.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Another message type falls through to the superclass comparison rather than
            // returning false at once.
            if (!(obj instanceof ProgramQualificationCheckRequest)) {
                return super.equals(obj);
            }
            ProgramQualificationCheckRequest other = (ProgramQualificationCheckRequest) obj;

            if (hasProtocolVersion() != other.hasProtocolVersion()) return false;
            if (hasProtocolVersion()) {
                if (!getProtocolVersion()
                        .equals(other.getProtocolVersion())) return false;
            }
            if (hasAccessToken() != other.hasAccessToken()) return false;
            if (hasAccessToken()) {
                if (!getAccessToken()
                        .equals(other.getAccessToken())) return false;
            }
            // Unknown fields take part in equality, so two requests that differ only in
            // unrecognized data are unequal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }
        /**
         * A memoizedHashCode of 0 means not yet computed, so a hash that happens to come out as 0
         * is recomputed on every call. Mixing starts at 41 and folds in the descriptor with 19.
         * For each present field it folds in the field number with 37 and the value with 53, and
         * finally the unknown fields with 29.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasProtocolVersion()) {
                hash = (37 * hash) + PROTOCOL_VERSION_FIELD_NUMBER;
                hash = (53 * hash) + getProtocolVersion().hashCode();
            }
            if (hasAccessToken()) {
                hash = (37 * hash) + ACCESS_TOKEN_FIELD_NUMBER;
                hash = (53 * hash) + getAccessToken().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }
        /**
         * The byte-based overloads go through parserInstance, whose parseFrom also rejects a
         * result that fails isInitialized. The stream overloads below use the parseWithIOException
         * helpers so that plain I/O errors surface as IOException.
         */
        public static ProgramQualificationCheckRequest parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(data);
        }
        public static ProgramQualificationCheckRequest parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(data, extensionRegistry);
        }
        public static ProgramQualificationCheckRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(data);
        }
        public static ProgramQualificationCheckRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(data, extensionRegistry);
        }
        public static ProgramQualificationCheckRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(data);
        }
        public static ProgramQualificationCheckRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as one request. To read several messages from the same
         * stream, use parseDelimitedFrom.
         */
        public static ProgramQualificationCheckRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parserInstance, input);
        }
        public static ProgramQualificationCheckRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parserInstance, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several requests can
         * be read one after another from one stream. At a clean end of stream the parser returns
         * null instead of throwing.
         */
        public static ProgramQualificationCheckRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(parserInstance, input);
        }
        public static ProgramQualificationCheckRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(parserInstance, input, extensionRegistry);
        }
        /**
         * For a CodedInputStream the parse stops at the stream's end or at an end-group tag, as
         * the parsing constructor's loop does.
         */
        public static ProgramQualificationCheckRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parserInstance, input);
        }
        public static ProgramQualificationCheckRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parserInstance, input, extensionRegistry);
        }
        /**
         * Same as newBuilder. Reflection-based code uses it to get a builder for this type.
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        /**
         * Goes through toBuilder on the default instance, which returns a fresh empty Builder
         * without a merge step.
         */
        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }
        /**
         * Starts empty and merges the prototype, so every set field of the prototype is copied in.
         * Sub-messages are stored by reference when the builder's field is still unset.
         */
        public static Builder newBuilder(ProgramQualificationCheckRequest prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }
        /**
         * The default instance gets a plain new Builder, skipping a merge that would copy nothing.
         * Any other message is merged into a new Builder.
         */
        @Override
        public Builder toBuilder() {
            return this == defaultInstance
                    ? new Builder() : new Builder().mergeFrom(this);
        }
        /**
         * The builder reports its changes to the given parent, which is how a nested builder marks
         * its enclosing builder as modified.
         */
        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }
        /**
         * Reflection hook that creates an empty instance. The parameter type only restricts who
         * can call it.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new ProgramQualificationCheckRequest();
        }
        /**
         * Mutable counterpart of the request. Each sub-message lives in exactly one of two places:
         * the plain field while no field builder exists, or the SingleFieldBuilderV3 once a nested
         * builder is requested. Each accessor below branches on which one is active.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder>
                implements ProgramQualificationCheckRequestOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ProgramQualificationCheckResultsOuterClass.getRequestDescriptor();
            }
            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProgramQualificationCheckResultsOuterClass.getRequestFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                ProgramQualificationCheckRequest.class, Builder.class);
            }
            /**
             * A standalone builder with no parent. Changes are not reported anywhere.
             */
            public Builder() {
                maybeForceBuilderInitialization();
            }
            /**
             * A builder created with a parent reports its changes to that parent through
             * onChanged.
             */
            public Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            public final void maybeForceBuilderInitialization() {
                // Singular message field builders are created lazily.
            }
            /**
             * Drops both sub-messages and discards any field builders, so a later
             * getProtocolVersionBuilder starts from the default instance instead of a stale nested
             * builder.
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
                if (accessTokenBuilder_ == null) {
                    accessToken_ = null;
                } else {
                    accessToken_ = null;
                    accessTokenBuilder_ = null;
                }
                return this;
            }
            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ProgramQualificationCheckResultsOuterClass.getRequestDescriptor();
            }
            @Override
            public ProgramQualificationCheckRequest getDefaultInstanceForType() {
                return ProgramQualificationCheckRequest.getDefaultInstance();
            }
            /**
             * Unlike buildPartial, this checks isInitialized on the result and throws if the check
             * fails. For this message isInitialized finds nothing to reject, so build and
             * buildPartial produce equal results.
             */
            @Override
            public ProgramQualificationCheckRequest build() {
                ProgramQualificationCheckRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(
                            result);
                }
                return result;
            }
            /**
             * Copies each field into a new message: the plain reference when no field builder
             * exists, otherwise the field builder's built message. onBuilt then marks this builder
             * clean, so the next change is reported to its parent again.
             */
            @Override
            public ProgramQualificationCheckRequest buildPartial() {
                ProgramQualificationCheckRequest result = new ProgramQualificationCheckRequest(this);
                if (protocolVersionBuilder_ == null) {
                    result.protocolVersion_ = protocolVersion_;
                } else {
                    result.protocolVersion_ = protocolVersionBuilder_.build();
                }
                if (accessTokenBuilder_ == null) {
                    result.accessToken_ = accessToken_;
                } else {
                    result.accessToken_ = accessTokenBuilder_.build();
                }
                onBuilt();
                return result;
            }
            /**
             * Copies the builder's state through the superclass and narrows the return type.
             */
            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }
            /**
             * The reflection overrides here only narrow the superclass return type to Builder so
             * that calls can be chained.
             */
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            /**
             * Replaces the whole unknown-field set. Unlike mergeUnknownFields, it does not combine
             * with what is already there.
             */
            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }
            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
            /**
             * A request takes the typed path below. Any other message goes through the superclass
             * merge, which matches fields by descriptor through reflection.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ProgramQualificationCheckRequest) {
                    return mergeFrom((ProgramQualificationCheckRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
            /**
             * Merging the default instance returns at once without any change. Otherwise only the
             * fields set in other are merged, each through its merge method so nested fields
             * combine rather than overwrite, and other's unknown fields are appended.
             */
            public Builder mergeFrom(ProgramQualificationCheckRequest other) {
                if (other == ProgramQualificationCheckRequest.getDefaultInstance()) return this;
                if (other.hasProtocolVersion()) {
                    mergeProtocolVersion(other.getProtocolVersion());
                }
                if (other.hasAccessToken()) {
                    mergeAccessToken(other.getAccessToken());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            /**
             * Reports true without inspecting fields, because nothing in this builder is required.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }
            /**
             * Parses a whole request from the stream and merges it in. On a parse error the
             * finally block still merges the exception's partial message before the underlying
             * IOException is rethrown, so fields read before the failure remain in the builder.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ProgramQualificationCheckRequest parsedMessage = null;
                try {
                    parsedMessage = parserInstance.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ProgramQualificationCheckRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Plain storage for field 1, used only while protocolVersionBuilder_ is null. Once the
             * field builder exists this is set to null and ignored.
             */
            public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
            /**
             * Created lazily by getProtocolVersionFieldBuilder. From then on it owns field 1 until
             * clear or clearProtocolVersion drops it.
             */
            public SingleFieldBuilderV3<
                    ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;
            /**
             * Either storage location counts. Merely creating the field builder, for example by
             * calling getProtocolVersionBuilder, makes the field present even if nothing is set in
             * it.
             */
            public boolean hasProtocolVersion() {
                return protocolVersionBuilder_ != null || protocolVersion_ != null;
            }
            /**
             * Reads from whichever storage is active. With a field builder, getMessage builds the
             * current nested state.
             */
            public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
                if (protocolVersionBuilder_ == null) {
                    return protocolVersion_ == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
                } else {
                    return protocolVersionBuilder_.getMessage();
                }
            }
            /**
             * Replaces the whole sub-message. In the plain-field path a null value is rejected
             * with NullPointerException; in the field-builder path the value is handed to
             * setMessage instead.
             */
            public Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
                if (protocolVersionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    protocolVersion_ = value;
                    // onChanged tells a parent builder, if there is one, that this builder was
                    // modified.
                    onChanged();
                } else {
                    protocolVersionBuilder_.setMessage(value);
                }
                return this;
            }
            /**
             * Takes a snapshot: the passed builder is built now, so later changes to it do not
             * reach this request.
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
             * With an existing value, value's set fields are layered over it by building a merged
             * copy. With none, value is stored as it is. For example, if the existing value has
             * one sub-field set and value has another, the result holds both.
             */
            public Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
                if (protocolVersionBuilder_ == null) {
                    if (protocolVersion_ != null) {
                        protocolVersion_ = ProtocolVersion.newBuilder(protocolVersion_).mergeFrom(value).buildPartial();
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
             * Returns the field to unset, so hasProtocolVersion becomes false. In the
             * field-builder branch the builder is dropped, so a later getProtocolVersionBuilder
             * starts fresh from the default instance.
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
             * Switches field 1 to field-builder storage and returns the nested builder. Edits made
             * through it appear in this builder's next build, and the field counts as present from
             * this point on.
             */
            public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {
                onChanged();
                return getProtocolVersionFieldBuilder().getBuilder();
            }
            /**
             * Returns the live nested builder while one exists, otherwise the stored value or the
             * default instance. It never creates a field builder.
             */
            public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
                if (protocolVersionBuilder_ != null) {
                    return protocolVersionBuilder_.getMessageOrBuilder();
                } else {
                    return protocolVersion_ == null ?
                            ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
                }
            }
            /**
             * Seeds the field builder with the current value, or with the default instance if the
             * field is unset. isClean is passed so the nested builder knows whether this builder
             * still has to be told about changes.
             */
            public final SingleFieldBuilderV3<
                    ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
            getProtocolVersionFieldBuilder() {
                if (protocolVersionBuilder_ == null) {
                    protocolVersionBuilder_ = new SingleFieldBuilderV3<
                            ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(
                            getProtocolVersion(),
                            getParentForChildren(),
                            isClean());
                    // Nulling the plain field leaves the field builder as the only holder of the
                    // value. hasProtocolVersion stays true through the builder.
                    protocolVersion_ = null;
                }
                return protocolVersionBuilder_;
            }
            /**
             * Plain storage for field 2, with the same two-place rule as the protocol version: it
             * is ignored once accessTokenBuilder_ exists.
             */
            public AccessToken accessToken_;
            /**
             * Created lazily by getAccessTokenFieldBuilder. It owns field 2 until clear or
             * clearAccessToken drops it.
             */
            public SingleFieldBuilderV3<
                    AccessToken, AccessToken.Builder, AccessTokenOrBuilder> accessTokenBuilder_;
            public boolean hasAccessToken() {
                // As with the protocol version, having a field builder alone makes the token count
                // as present.
                return accessTokenBuilder_ != null || accessToken_ != null;
            }
            public AccessToken getAccessToken() {
                if (accessTokenBuilder_ == null) {
                    return accessToken_ == null ? AccessToken.getDefaultInstance() : accessToken_;
                } else {
                    return accessTokenBuilder_.getMessage();
                }
            }
            /**
             * Replaces the token. The plain-field path rejects null.
             */
            public Builder setAccessToken(AccessToken value) {
                if (accessTokenBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    accessToken_ = value;
                    onChanged();
                } else {
                    accessTokenBuilder_.setMessage(value);
                }
                return this;
            }
            /**
             * Builds the passed builder immediately and stores that snapshot.
             */
            public Builder setAccessToken(
                    AccessToken.Builder builderForValue) {
                if (accessTokenBuilder_ == null) {
                    accessToken_ = builderForValue.build();
                    onChanged();
                } else {
                    accessTokenBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * Layers value over an existing token, or stores value directly if none is set.
             */
            public Builder mergeAccessToken(AccessToken value) {
                if (accessTokenBuilder_ == null) {
                    if (accessToken_ != null) {
                        accessToken_ = AccessToken.newBuilder(accessToken_).mergeFrom(value).buildPartial();
                    } else {
                        accessToken_ = value;
                    }
                    onChanged();
                } else {
                    accessTokenBuilder_.mergeFrom(value);
                }
                return this;
            }
            /**
             * Unsets the token and discards any field builder.
             */
            public Builder clearAccessToken() {
                if (accessTokenBuilder_ == null) {
                    accessToken_ = null;
                    onChanged();
                } else {
                    accessToken_ = null;
                    accessTokenBuilder_ = null;
                }
                return this;
            }
            /**
             * Switches field 2 to field-builder storage and marks it present.
             */
            public AccessToken.Builder getAccessTokenBuilder() {
                onChanged();
                return getAccessTokenFieldBuilder().getBuilder();
            }
            public AccessTokenOrBuilder getAccessTokenOrBuilder() {
                if (accessTokenBuilder_ != null) {
                    return accessTokenBuilder_.getMessageOrBuilder();
                } else {
                    return accessToken_ == null ?
                            AccessToken.getDefaultInstance() : accessToken_;
                }
            }
            /**
             * Seeds the field builder from the current token or the default instance, then nulls
             * the plain field so only the builder holds the token.
             */
            public final SingleFieldBuilderV3<
                    AccessToken, AccessToken.Builder, AccessTokenOrBuilder>
            getAccessTokenFieldBuilder() {
                if (accessTokenBuilder_ == null) {
                    accessTokenBuilder_ = new SingleFieldBuilderV3<
                            AccessToken, AccessToken.Builder, AccessTokenOrBuilder>(
                            getAccessToken(),
                            getParentForChildren(),
                            isClean());
                    accessToken_ = null;
                }
                return accessTokenBuilder_;
            }
        }
        /**
         * Shared empty request, set in the static block below. newBuilder, toBuilder and mergeFrom
         * compare against it by identity.
         */
        public static final ProgramQualificationCheckRequest defaultInstance;
        public static ProgramQualificationCheckRequest getDefaultInstance() {
            return defaultInstance;
        }
        public ProgramQualificationCheckRequest getDefaultInstanceForType() {
            return defaultInstance;
        }
        /**
         * Every parse path for the request ends in this parser. parsePartialFrom runs the
         * stream-reading constructor, and the checking parseFrom variants come from
         * AbstractParser.
         */
        public static final Parser<ProgramQualificationCheckRequest>
                parserInstance = new AbstractParser<ProgramQualificationCheckRequest>() {
            @Override
            public ProgramQualificationCheckRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ProgramQualificationCheckRequest(input, extensionRegistry);
            }
        };

        /**
         * Static access to the same parser. The response's and other files' parsing code pass it
         * to readMessage.
         */
        public static Parser<ProgramQualificationCheckRequest> parser() {
            return parserInstance;
        }

        @Override
        public Parser<ProgramQualificationCheckRequest> getParserForType() {
            return parserInstance;
        }

        static {
            // Runs when the class initializes. Because defaultInstance is final, it is created
            // exactly once.
            defaultInstance = new ProgramQualificationCheckRequest();
        }
    }
    /**
     * Read-only view of the response. getResponseCase tells which of results or bad request is
     * set, and the getters of the other branch then return default instances.
     */
    public interface ProgramQualificationCheckResponseOrBuilder extends
        MessageOrBuilder {
        boolean hasProtocolVersion();
        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();
        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();
        boolean hasResults();
        ProgramQualificationCheckResponse.ProgramQualificationCheckResults getResults();
        ProgramQualificationCheckResponse.ProgramQualificationCheckResultsOrBuilder getResultsOrBuilder();
        boolean hasBadRequest();
        ErrorMessageOuterClass.BadRequest getBadRequest();
        ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();
        ProgramQualificationCheckResponse.ResponseCase getResponseCase();
    }
    /**
     * Response with an optional protocol version and a one-of holding either a results list or a
     * bad request. The one-of is stored as one Object field plus an int case number: 0 for none, 2
     * for results and 3 for bad request. Setting one branch therefore discards the other.
     */
    public static final class ProgramQualificationCheckResponse extends
            GeneratedMessageV3
            implements ProgramQualificationCheckResponseOrBuilder {
        private static final long serialVersionUID = 0L;
        public ProgramQualificationCheckResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        public ProgramQualificationCheckResponse() {
        }
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Reads tags 10, 18 and 26, which are fields 1, 2 and 3 as length-delimited messages,
         * until the input ends. Other tags are kept as unknown fields.
         */
        public ProgramQualificationCheckResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag;
                    tag = input.readTag();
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
                        // Field 1 merges on repeat, as in the request.
                        case 10: {
                            ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder = null;
                            if (protocolVersion_ != null) {
                                subBuilder = protocolVersion_.toBuilder();
                            }
                            protocolVersion_ = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(protocolVersion_);
                                protocolVersion_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Results arrive under tag 18. A second results entry merges into the
                        // first only while results is still the active branch; if bad request was
                        // active, it is replaced outright.
                        case 18: {
                            ProgramQualificationCheckResults.Builder subBuilder = null;
                            if (responseCase_ == 2) {
                                subBuilder = ((ProgramQualificationCheckResults) response_).toBuilder();
                            }
                            response_ = input.readMessage(ProgramQualificationCheckResults.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((ProgramQualificationCheckResults) response_);
                                response_ = subBuilder.buildPartial();
                            }
                            // Setting the case after the read makes the last branch seen in the
                            // stream win. For example, results followed by bad request ends with
                            // case 3.
                            responseCase_ = 2;
                            break;
                        }
                        // Tag 26 is field 3 as a length-delimited message: 3<<3|2 = 26. It follows
                        // the same merge-or-replace rule as results.
                        case 26: {
                            ErrorMessageOuterClass.BadRequest.Builder subBuilder = null;
                            if (responseCase_ == 3) {
                                subBuilder = ((ErrorMessageOuterClass.BadRequest) response_).toBuilder();
                            }
                            response_ = input.readMessage(ErrorMessageOuterClass.BadRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((ErrorMessageOuterClass.BadRequest) response_);
                                response_ = subBuilder.buildPartial();
                            }
                            responseCase_ = 3;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial response, including whichever branch was read last, goes out with
                // the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Unknown fields are attached whether parsing succeeded or not.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Descriptor shared with the builder, obtained from the outer class.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ProgramQualificationCheckResultsOuterClass.getResponseDescriptor();
        }
        /**
         * Binds the response accessor table, including the one-of, to this class and its Builder
         * on first use.
         */
        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProgramQualificationCheckResultsOuterClass.getResponseFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            ProgramQualificationCheckResponse.class, Builder.class);
        }
        /**
         * Mirrors responseCase_. The numbers are the field numbers of the branches, with 0 for
         * nothing set.
         */
        public enum ResponseCase
            implements com.google.protobuf.Internal.EnumLite,
            AbstractMessageLite.InternalOneOfEnum {
            RESULTS(2),
            BAD_REQUEST(3),
            RESPONSE_NOT_SET(0);
            private final int value;
            private ResponseCase(int value) {
                this.value = value;
            }
            @Deprecated
            public static ResponseCase valueOf(int value) {
                return forNumber(value);
            }
            /**
             * Numbers other than 0, 2 and 3 map to null, so getResponseCase returns null only if
             * responseCase_ holds some other value.
             */
            public static ResponseCase forNumber(int value) {
                switch (value) {
                    case 2: return RESULTS;
                    case 3: return BAD_REQUEST;
                    case 0: return RESPONSE_NOT_SET;
                    default: return null;
                }
            }
            @Override
            public int getNumber() {
                return this.value;
            }
        }
        /**
         * Field number of the active branch, or 0. It is read together with response_, whose
         * runtime type depends on it.
         */
        public int responseCase_ = 0;
        /**
         * Holds a ProgramQualificationCheckResults when the case is 2 and a BadRequest when it is
         * 3. Each getter casts it according to responseCase_, so the two must stay in step.
         */
        public Object response_;
        /**
         * Translates the stored number into the enum for switch statements and equality checks.
         */
        public ResponseCase
        getResponseCase() {
            return ResponseCase.forNumber(
                    responseCase_);
        }
        /**
         * Field number of the protocol version, used by hashCode.
         */
        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
        /**
         * Null means unset, just as in the request.
         */
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
        @Override
        public boolean hasProtocolVersion() {
            return protocolVersion_ != null;
        }
        @Override
        public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
            return protocolVersion_ == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
        }
        @Override
        public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            return getProtocolVersion();
        }
        /**
         * Field number of the results branch and the case value that selects it.
         */
        public static final int RESULTS_FIELD_NUMBER = 2;
        @Override
        public boolean hasResults() {
            // Presence of a one-of branch is decided by the case number alone, not by looking at
            // response_.
            return responseCase_ == 2;
        }
        @Override
        public ProgramQualificationCheckResults getResults() {
            if (responseCase_ == 2) {
                return (ProgramQualificationCheckResults) response_;
            }
            return ProgramQualificationCheckResults.getDefaultInstance();
        }
        @Override
        public ProgramQualificationCheckResultsOrBuilder getResultsOrBuilder() {
            if (responseCase_ == 2) {
                return (ProgramQualificationCheckResults) response_;
            }
            return ProgramQualificationCheckResults.getDefaultInstance();
        }
        /**
         * Field number of the bad request branch and the case value that selects it.
         */
        public static final int BAD_REQUEST_FIELD_NUMBER = 3;
        @Override
        public boolean hasBadRequest() {
            // True only while bad request is the active branch.
            return responseCase_ == 3;
        }
        @Override
        public ErrorMessageOuterClass.BadRequest getBadRequest() {
            if (responseCase_ == 3) {
                return (ErrorMessageOuterClass.BadRequest) response_;
            }
            return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }
        @Override
        public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
            if (responseCase_ == 3) {
                return (ErrorMessageOuterClass.BadRequest) response_;
            }
            return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }
        /**
         * Same cache scheme as the request: -1 means unknown and 1 means true, and nothing here
         * stores 0.
         */
        public byte memoizedIsInitialized = -1;
        @Override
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
         * At most one of the two branch writes runs, because responseCase_ holds a single value.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (protocolVersion_ != null) {
                output.writeMessage(1, getProtocolVersion());
            }
            if (responseCase_ == 2) {
                output.writeMessage(2, (ProgramQualificationCheckResults) response_);
            }
            if (responseCase_ == 3) {
                output.writeMessage(3, (ErrorMessageOuterClass.BadRequest) response_);
            }
            unknownFields.writeTo(output);
        }
        /**
         * For example, take no protocol version and a results branch whose encoding is 300 bytes.
         * That adds a 1-byte tag, a 2-byte length varint (300 needs two 7-bit groups) and the
         * 300-byte body, for 303 plus unknown fields. The result is cached in memoizedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;
            size = 0;
            if (protocolVersion_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getProtocolVersion());
            }
            if (responseCase_ == 2) {
                size += CodedOutputStream.computeMessageSize(2, (ProgramQualificationCheckResults) response_);
            }
            if (responseCase_ == 3) {
                size += CodedOutputStream.computeMessageSize(3, (ErrorMessageOuterClass.BadRequest) response_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }
        /**
         * Compares the case first and then only the active branch, so two responses with different
         * branches are unequal even if both values are empty.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ProgramQualificationCheckResponse)) {
                return super.equals(obj);
            }
            ProgramQualificationCheckResponse other = (ProgramQualificationCheckResponse) obj;

            if (hasProtocolVersion() != other.hasProtocolVersion()) return false;
            if (hasProtocolVersion()) {
                if (!getProtocolVersion()
                        .equals(other.getProtocolVersion())) return false;
            }
            if (!getResponseCase().equals(other.getResponseCase())) return false;
            switch (responseCase_) {
                case 2:
                    if (!getResults()
                            .equals(other.getResults())) return false;
                    break;
                case 3:
                    if (!getBadRequest()
                            .equals(other.getBadRequest())) return false;
                    break;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }
        /**
         * Only the active branch's number and value are mixed in, using the same constants as the
         * request's hash. A response with no branch set adds nothing for the one-of.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasProtocolVersion()) {
                hash = (37 * hash) + PROTOCOL_VERSION_FIELD_NUMBER;
                hash = (53 * hash) + getProtocolVersion().hashCode();
            }
            switch (responseCase_) {
                case 2:
                    hash = (37 * hash) + RESULTS_FIELD_NUMBER;
                    hash = (53 * hash) + getResults().hashCode();
                    break;
                case 3:
                    hash = (37 * hash) + BAD_REQUEST_FIELD_NUMBER;
                    hash = (53 * hash) + getBadRequest().hashCode();
                    break;
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }
        /**
         * Byte-based parse through parserInstance, which also checks initialization of the result.
         */
        public static ProgramQualificationCheckResponse parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(data);
        }
        public static ProgramQualificationCheckResponse parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(data, extensionRegistry);
        }
        public static ProgramQualificationCheckResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(data);
        }
        public static ProgramQualificationCheckResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(data, extensionRegistry);
        }
        public static ProgramQualificationCheckResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(data);
        }
        public static ProgramQualificationCheckResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(data, extensionRegistry);
        }
        /**
         * Reads to the end of the stream as a single response.
         */
        public static ProgramQualificationCheckResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parserInstance, input);
        }
        public static ProgramQualificationCheckResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parserInstance, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed response, so several can be sent one after another. It returns
         * null at a clean end of stream.
         */
        public static ProgramQualificationCheckResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(parserInstance, input);
        }
        public static ProgramQualificationCheckResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(parserInstance, input, extensionRegistry);
        }
        public static ProgramQualificationCheckResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parserInstance, input);
        }
        public static ProgramQualificationCheckResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(parserInstance, input, extensionRegistry);
        }
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        /**
         * Returns a fresh empty builder by way of the default instance's toBuilder.
         */
        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }
        /**
         * Copies the prototype's protocol version and active branch into a new builder.
         */
        public static Builder newBuilder(ProgramQualificationCheckResponse prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }
        /**
         * Skips the merge for the default instance, since it has nothing to copy.
         */
        @Override
        public Builder toBuilder() {
            return this == defaultInstance
                    ? new Builder() : new Builder().mergeFrom(this);
        }
        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new ProgramQualificationCheckResponse();
        }
        /**
         * Builder state for the one-of mirrors the message: responseCase_ and response_, plus one
         * optional field builder per branch. While a branch's field builder exists and that branch
         * is active, response_ is null and the value lives in the field builder.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder>
                implements ProgramQualificationCheckResponseOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ProgramQualificationCheckResultsOuterClass.getResponseDescriptor();
            }
            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProgramQualificationCheckResultsOuterClass.getResponseFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                ProgramQualificationCheckResponse.class, Builder.class);
            }
            public Builder() {
                maybeForceBuilderInitialization();
            }
            public Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * Holds the existing comment's rule: nothing is created eagerly here.
             */
            public final void maybeForceBuilderInitialization() {
                // Singular and oneof message field builders are created lazily.
            }
            /**
             * The protocol version builder is dropped, while the branch field builders are emptied
             * but kept. Setting the case to 0 is what unsets the one-of, and buildPartial then
             * ignores both branch builders.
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
                if (resultsBuilder_ != null) {
                    resultsBuilder_.clear();
                }
                if (badRequestBuilder_ != null) {
                    badRequestBuilder_.clear();
                }
                responseCase_ = 0;
                response_ = null;
                return this;
            }
            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ProgramQualificationCheckResultsOuterClass.getResponseDescriptor();
            }
            @Override
            public ProgramQualificationCheckResponse getDefaultInstanceForType() {
                return ProgramQualificationCheckResponse.getDefaultInstance();
            }
            /**
             * Checks the built result with isInitialized. For this type that check finds nothing
             * to reject.
             */
            @Override
            public ProgramQualificationCheckResponse build() {
                ProgramQualificationCheckResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(
                            result);
                }
                return result;
            }
            /**
             * Only the active branch is copied. A field builder for an inactive branch is ignored,
             * so leftover bad-request state does not leak into a results response.
             */
            @Override
            public ProgramQualificationCheckResponse buildPartial() {
                ProgramQualificationCheckResponse result = new ProgramQualificationCheckResponse(this);
                if (protocolVersionBuilder_ == null) {
                    result.protocolVersion_ = protocolVersion_;
                } else {
                    result.protocolVersion_ = protocolVersionBuilder_.build();
                }
                if (responseCase_ == 2) {
                    if (resultsBuilder_ == null) {
                        result.response_ = response_;
                    } else {
                        result.response_ = resultsBuilder_.build();
                    }
                }
                if (responseCase_ == 3) {
                    if (badRequestBuilder_ == null) {
                        result.response_ = response_;
                    } else {
                        result.response_ = badRequestBuilder_.build();
                    }
                }
                // The case is copied separately. With case 0, response_ stays null in the result.
                result.responseCase_ = responseCase_;
                onBuilt();
                return result;
            }
            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }
            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
            /**
             * Typed merge for responses, and reflection-based merge for any other message type.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ProgramQualificationCheckResponse) {
                    return mergeFrom((ProgramQualificationCheckResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
            /**
             * The other message's branch is merged in through mergeResults or mergeBadRequest,
             * which also switches this builder to that branch. If other has no branch set, the
             * current branch is kept.
             */
            public Builder mergeFrom(ProgramQualificationCheckResponse other) {
                if (other == ProgramQualificationCheckResponse.getDefaultInstance()) return this;
                if (other.hasProtocolVersion()) {
                    mergeProtocolVersion(other.getProtocolVersion());
                }
                switch (other.getResponseCase()) {
                    case RESULTS: {
                        mergeResults(other.getResults());
                        break;
                    }
                    case BAD_REQUEST: {
                        mergeBadRequest(other.getBadRequest());
                        break;
                    }
                    case RESPONSE_NOT_SET: {
                        break;
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            /**
             * No required fields, so this reports true without looking at state.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }
            /**
             * Merges whatever was parsed, even a partial message on failure, before rethrowing the
             * IOException.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ProgramQualificationCheckResponse parsedMessage = null;
                try {
                    parsedMessage = parserInstance.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ProgramQualificationCheckResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder-side case number, using the same 0, 2 and 3 scheme as the message.
             */
            public int responseCase_ = 0;
            public Object response_;
            public ResponseCase
            getResponseCase() {
                return ResponseCase.forNumber(
                        responseCase_);
            }
            /**
             * Clears the one-of without touching the branch field builders. Because buildPartial
             * reads them only for the active case, they no longer contribute.
             */
            public Builder clearResponse() {
                responseCase_ = 0;
                response_ = null;
                onChanged();
                return this;
            }
            /**
             * Plain storage for the protocol version. It is ignored once protocolVersionBuilder_
             * exists.
             */
            public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
            public SingleFieldBuilderV3<
                    ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;
            /**
             * Present if either storage location holds the field, including a freshly created
             * field builder.
             */
            public boolean hasProtocolVersion() {
                return protocolVersionBuilder_ != null || protocolVersion_ != null;
            }
            public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
                if (protocolVersionBuilder_ == null) {
                    return protocolVersion_ == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
                } else {
                    return protocolVersionBuilder_.getMessage();
                }
            }
            /**
             * Replaces the protocol version. Only the plain-field path checks for null here.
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
             * Layers value over an existing protocol version, or adopts value when none is set.
             */
            public Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
                if (protocolVersionBuilder_ == null) {
                    if (protocolVersion_ != null) {
                        protocolVersion_ = ProtocolVersion.newBuilder(protocolVersion_).mergeFrom(value).buildPartial();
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
             * Unsets the protocol version and drops its field builder.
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
             * Creates or reuses the field builder, making the protocol version present.
             */
            public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {
                onChanged();
                return getProtocolVersionFieldBuilder().getBuilder();
            }
            public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
                if (protocolVersionBuilder_ != null) {
                    return protocolVersionBuilder_.getMessageOrBuilder();
                } else {
                    return protocolVersion_ == null ?
                            ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
                }
            }
            /**
             * Seeds the field builder from the current protocol version or its default instance,
             * then nulls the plain field.
             */
            public final SingleFieldBuilderV3<
                    ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
            getProtocolVersionFieldBuilder() {
                if (protocolVersionBuilder_ == null) {
                    protocolVersionBuilder_ = new SingleFieldBuilderV3<
                            ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(
                            getProtocolVersion(),
                            getParentForChildren(),
                            isClean());
                    protocolVersion_ = null;
                }
                return protocolVersionBuilder_;
            }
            /**
             * Field builder for the results branch. When it exists and the case is 2, it holds the
             * value and response_ is null.
             */
            public SingleFieldBuilderV3<
                    ProgramQualificationCheckResults, ProgramQualificationCheckResults.Builder, ProgramQualificationCheckResultsOrBuilder> resultsBuilder_;
            @Override
            public boolean hasResults() {
                return responseCase_ == 2;
            }
            @Override
            public ProgramQualificationCheckResults getResults() {
                // With a field builder present, the builder's message is returned only while
                // results is the active branch; otherwise the default instance is returned.
                if (resultsBuilder_ == null) {
                    if (responseCase_ == 2) {
                        return (ProgramQualificationCheckResults) response_;
                    }
                    return ProgramQualificationCheckResults.getDefaultInstance();
                } else {
                    if (responseCase_ == 2) {
                        return resultsBuilder_.getMessage();
                    }
                    return ProgramQualificationCheckResults.getDefaultInstance();
                }
            }
            /**
             * Selects the results branch, replacing whatever branch was set before.
             */
            public Builder setResults(ProgramQualificationCheckResults value) {
                if (resultsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    response_ = value;
                    onChanged();
                } else {
                    resultsBuilder_.setMessage(value);
                }
                responseCase_ = 2;
                return this;
            }
            /**
             * Builds the passed builder now and stores that snapshot as the results branch.
             */
            public Builder setResults(
                    ProgramQualificationCheckResults.Builder builderForValue) {
                if (resultsBuilder_ == null) {
                    response_ = builderForValue.build();
                    onChanged();
                } else {
                    resultsBuilder_.setMessage(builderForValue.build());
                }
                responseCase_ = 2;
                return this;
            }
            /**
             * Merges into the current results when results is active and is not the shared default
             * instance; the identity check avoids building a merged copy of an empty default.
             * Otherwise value simply becomes the results branch. For example, with bad request
             * active, mergeResults(x) leaves case 2 holding x.
             */
            public Builder mergeResults(ProgramQualificationCheckResults value) {
                if (resultsBuilder_ == null) {
                    if (responseCase_ == 2

                            && response_ != ProgramQualificationCheckResults.getDefaultInstance()) {
                        response_ = ProgramQualificationCheckResults.newBuilder((ProgramQualificationCheckResults) response_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        response_ = value;
                    }
                    onChanged();
                } else {
                    if (responseCase_ == 2) {
                        resultsBuilder_.mergeFrom(value);
                    } else {
                        resultsBuilder_.setMessage(value);
                    }
                }
                responseCase_ = 2;
                return this;
            }
            /**
             * Clears the one-of only if results is the active branch, so calling it while bad
             * request is set leaves that intact. With a field builder, the builder's contents are
             * cleared in either case.
             */
            public Builder clearResults() {
                if (resultsBuilder_ == null) {
                    if (responseCase_ == 2) {
                        responseCase_ = 0;
                        response_ = null;
                        onChanged();
                    }
                } else {
                    if (responseCase_ == 2) {
                        responseCase_ = 0;
                        response_ = null;
                    }
                    resultsBuilder_.clear();
                }
                return this;
            }
            /**
             * Side effect: selects the results branch even if bad request was set.
             */
            public ProgramQualificationCheckResults.Builder getResultsBuilder() {
                return getResultsFieldBuilder().getBuilder();
            }
            @Override
            public ProgramQualificationCheckResultsOrBuilder getResultsOrBuilder() {
                // Prefers the live field builder when results is active, otherwise the stored
                // value or the default instance. It does not change the case.
                if ((responseCase_ == 2) && (resultsBuilder_ != null)) {
                    return resultsBuilder_.getMessageOrBuilder();
                } else {
                    if (responseCase_ == 2) {
                        return (ProgramQualificationCheckResults) response_;
                    }
                    return ProgramQualificationCheckResults.getDefaultInstance();
                }
            }
            /**
             * On the first call, seeds the field builder from the current results value, or from
             * the default instance when another branch was active, and then nulls response_. Every
             * call sets the case to 2 and calls onChanged, so even fetching the builder counts as
             * a change.
             */
            public final SingleFieldBuilderV3<
                    ProgramQualificationCheckResults, ProgramQualificationCheckResults.Builder, ProgramQualificationCheckResultsOrBuilder>
            getResultsFieldBuilder() {
                if (resultsBuilder_ == null) {
                    if (!(responseCase_ == 2)) {
                        response_ = ProgramQualificationCheckResults.getDefaultInstance();
                    }
                    resultsBuilder_ = new SingleFieldBuilderV3<
                            ProgramQualificationCheckResults, ProgramQualificationCheckResults.Builder, ProgramQualificationCheckResultsOrBuilder>(
                            (ProgramQualificationCheckResults) response_,
                            getParentForChildren(),
                            isClean());
                    response_ = null;
                }
                responseCase_ = 2;
                onChanged();
                return resultsBuilder_;
            }
            /**
             * Field builder for the bad request branch, with the same ownership rule as
             * resultsBuilder_.
             */
            public SingleFieldBuilderV3<
                    ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder_;
            @Override
            public boolean hasBadRequest() {
                return responseCase_ == 3;
            }
            @Override
            public ErrorMessageOuterClass.BadRequest getBadRequest() {
                // The field builder's message is returned only while bad request is active;
                // otherwise the default BadRequest.
                if (badRequestBuilder_ == null) {
                    if (responseCase_ == 3) {
                        return (ErrorMessageOuterClass.BadRequest) response_;
                    }
                    return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
                } else {
                    if (responseCase_ == 3) {
                        return badRequestBuilder_.getMessage();
                    }
                    return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
                }
            }
            /**
             * Selects the bad request branch and discards any results value in response_.
             */
            public Builder setBadRequest(ErrorMessageOuterClass.BadRequest value) {
                if (badRequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    response_ = value;
                    onChanged();
                } else {
                    badRequestBuilder_.setMessage(value);
                }
                responseCase_ = 3;
                return this;
            }
            /**
             * Stores a built snapshot of the passed builder as the bad request branch.
             */
            public Builder setBadRequest(
                    ErrorMessageOuterClass.BadRequest.Builder builderForValue) {
                if (badRequestBuilder_ == null) {
                    response_ = builderForValue.build();
                    onChanged();
                } else {
                    badRequestBuilder_.setMessage(builderForValue.build());
                }
                responseCase_ = 3;
                return this;
            }
            /**
             * Merges into an active, non-default bad request; otherwise value becomes the branch.
             * In either case the case ends at 3.
             */
            public Builder mergeBadRequest(ErrorMessageOuterClass.BadRequest value) {
                if (badRequestBuilder_ == null) {
                    if (responseCase_ == 3

                            && response_ != ErrorMessageOuterClass.BadRequest.getDefaultInstance()) {
                        response_ = ErrorMessageOuterClass.BadRequest.newBuilder((ErrorMessageOuterClass.BadRequest) response_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        response_ = value;
                    }
                    onChanged();
                } else {
                    if (responseCase_ == 3) {
                        badRequestBuilder_.mergeFrom(value);
                    } else {
                        badRequestBuilder_.setMessage(value);
                    }
                }
                responseCase_ = 3;
                return this;
            }
            /**
             * Has an effect on the one-of only while bad request is active. An existing field
             * builder is emptied regardless.
             */
            public Builder clearBadRequest() {
                if (badRequestBuilder_ == null) {
                    if (responseCase_ == 3) {
                        responseCase_ = 0;
                        response_ = null;
                        onChanged();
                    }
                } else {
                    if (responseCase_ == 3) {
                        responseCase_ = 0;
                        response_ = null;
                    }
                    badRequestBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects the bad request branch as a side effect of creating or returning the field
             * builder.
             */
            public ErrorMessageOuterClass.BadRequest.Builder getBadRequestBuilder() {
                return getBadRequestFieldBuilder().getBuilder();
            }
            /**
             * Reads the live builder, the stored value or the default instance, without switching
             * branches.
             */
            @Override
            public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
                if ((responseCase_ == 3) && (badRequestBuilder_ != null)) {
                    return badRequestBuilder_.getMessageOrBuilder();
                } else {
                    if (responseCase_ == 3) {
                        return (ErrorMessageOuterClass.BadRequest) response_;
                    }
                    return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
                }
            }
            /**
             * Seeds from the current bad request, or from the default instance if another branch
             * was active, then nulls response_ and sets the case to 3 on every call.
             */
            public final SingleFieldBuilderV3<
                    ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder>
            getBadRequestFieldBuilder() {
                if (badRequestBuilder_ == null) {
                    if (!(responseCase_ == 3)) {
                        response_ = ErrorMessageOuterClass.BadRequest.getDefaultInstance();
                    }
                    badRequestBuilder_ = new SingleFieldBuilderV3<
                            ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder>(
                            (ErrorMessageOuterClass.BadRequest) response_,
                            getParentForChildren(),
                            isClean());
                    response_ = null;
                }
                responseCase_ = 3;
                onChanged();
                return badRequestBuilder_;
            }
        }
        /**
         * Shared empty response with case 0, set in the static block below and compared by
         * identity in mergeFrom and toBuilder.
         */
        public static final ProgramQualificationCheckResponse defaultInstance;
        public static ProgramQualificationCheckResponse getDefaultInstance() {
            return defaultInstance;
        }
        public ProgramQualificationCheckResponse getDefaultInstanceForType() {
            return defaultInstance;
        }
        /**
         * All response parsing ends in this parser's partial parse, which runs the stream-reading
         * constructor.
         */
        public static final Parser<ProgramQualificationCheckResponse>
                parserInstance = new AbstractParser<ProgramQualificationCheckResponse>() {
            @Override
            public ProgramQualificationCheckResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ProgramQualificationCheckResponse(input, extensionRegistry);
            }
        };

        /**
         * Exposed for callers that need a Parser value, such as readMessage on a containing
         * message.
         */
        public static Parser<ProgramQualificationCheckResponse> parser() {
            return parserInstance;
        }

        @Override
        public Parser<ProgramQualificationCheckResponse> getParserForType() {
            return parserInstance;
        }

        static {
            // Created once at class initialization, with no protocol version and no branch set.
            defaultInstance = new ProgramQualificationCheckResponse();
        }
        /**
         * Read access to the ordered list of qualification results. The index-based getters expect
         * 0 <= index < count.
         */
        public interface ProgramQualificationCheckResultsOrBuilder extends
            MessageOrBuilder {
            ProgramQualificationResult getProgramQualificationResult(int index);
            int getProgramQualificationResultCount();
            List<ProgramQualificationResult> getProgramQualificationResultList();
            ProgramQualificationResultOrBuilder getProgramQualificationResultOrBuilder(int index);
            List<? extends ProgramQualificationResultOrBuilder> getProgramQualificationResultOrBuilderList();
        }
        /**
         * Wraps one repeated field of ProgramQualificationResult messages. Parsing and building
         * leave the field as either the shared empty list or a list wrapped unmodifiable, so the
         * list returned by the getters cannot be changed through the message.
         */
        public static final class ProgramQualificationCheckResults extends
                GeneratedMessageV3
                implements ProgramQualificationCheckResultsOrBuilder {
            private static final long serialVersionUID = 0L;
            /**
             * Used by buildPartial, which sets the list on the result after the superclass has
             * taken the unknown fields.
             */
            public ProgramQualificationCheckResults(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }
            /**
             * Starts from the shared immutable empty list, so an instance with no results
             * allocates no list.
             */
            public ProgramQualificationCheckResults() {
                programQualificationResult_ = Collections.emptyList();
            }
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }
            public ProgramQualificationCheckResults(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                // Bit 0x1 records that a private ArrayList was created for this parse. Until the
                // first element arrives, the field still points at the shared empty list, which
                // must not be added to.
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag;
                        tag = input.readTag();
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
                            // Each tag 10 appends one element. Repeated message entries are not
                            // merged, so three entries in the stream give a list of three in the
                            // same order.
                            case 10: {
                                if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                    programQualificationResult_ = new ArrayList<ProgramQualificationResult>();
                                    mutable_bitField0_ |= 0x00000001;
                                }

                                programQualificationResult_.add(
                                        input.readMessage(ProgramQualificationResult.parser(), extensionRegistry));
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
                    // The list is wrapped only if one was created; with no elements the shared
                    // empty list stays. The wrap also runs after a failure, so the partial message
                    // handed to the exception holds an unmodifiable list too.
                    if (((mutable_bitField0_ & 0x00000001) != 0)) {
                        programQualificationResult_ = Collections.unmodifiableList(programQualificationResult_);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ProgramQualificationCheckResultsOuterClass.getResultsDescriptor();
            }
            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProgramQualificationCheckResultsOuterClass.getResultsFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                ProgramQualificationCheckResults.class, Builder.class);
            }
            /**
             * Field number of the repeated field, used by hashCode and by writeTo's tag.
             */
            public static final int PROGRAM_QUALIFICATION_RESULT_FIELD_NUMBER = 1;
            /**
             * Holds an unmodifiable or shared empty list on a finished message. The builder copies
             * it before any change.
             */
            public List<ProgramQualificationResult> programQualificationResult_;
            @Override
            public List<ProgramQualificationResult> getProgramQualificationResultList() {
                // Returns the stored list itself, not a copy. It cannot be modified, because
                // parsing and building wrap it or leave the shared empty list.
                return programQualificationResult_;
            }
            @Override
            public List<? extends ProgramQualificationResultOrBuilder>
            getProgramQualificationResultOrBuilderList() {
                // The same list serves as the OrBuilder view, because each element is a built
                // message.
                return programQualificationResult_;
            }
            @Override
            public int getProgramQualificationResultCount() {
                // Zero for a message built or parsed without results.
                return programQualificationResult_.size();
            }
            @Override
            public ProgramQualificationResult getProgramQualificationResult(int index) {
                // Index checks come from List.get on the stored list.
                return programQualificationResult_.get(index);
            }
            @Override
            public ProgramQualificationResultOrBuilder getProgramQualificationResultOrBuilder(
                    int index) {
                return programQualificationResult_.get(index);
            }
            /**
             * Cache for isInitialized with the same -1 and 1 scheme as the other messages.
             */
            public byte memoizedIsInitialized = -1;
            @Override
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
             * Writes one length-delimited entry per element, in list order. An empty list writes
             * nothing, which is how an empty repeated field is encoded.
             */
            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                for (int i = 0; i < programQualificationResult_.size(); i++) {
                    output.writeMessage(1, programQualificationResult_.get(i));
                }
                unknownFields.writeTo(output);
            }
            /**
             * For example, two elements encoding to 10 and 200 bytes add 1 + 1 + 10 = 12 and 1 + 2
             * + 200 = 203, for 215 before unknown fields. The total is cached in memoizedSize.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1)
                    return size;
                size = 0;
                for (int i = 0; i < programQualificationResult_.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(1, programQualificationResult_.get(i));
                }
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }
            /**
             * List equality compares elements in order, so the same results in a different order
             * are unequal.
             */
            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof ProgramQualificationCheckResults)) {
                    return super.equals(obj);
                }
                ProgramQualificationCheckResults other = (ProgramQualificationCheckResults) obj;

                if (!getProgramQualificationResultList()
                        .equals(other.getProgramQualificationResultList())) return false;
                if (!unknownFields.equals(other.unknownFields)) return false;
                return true;
            }
            /**
             * The field is mixed in only when the list is non-empty. The constants are the same as
             * in the other messages' hashes.
             */
            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (getProgramQualificationResultCount() > 0) {
                    hash = (37 * hash) + PROGRAM_QUALIFICATION_RESULT_FIELD_NUMBER;
                    hash = (53 * hash) + getProgramQualificationResultList().hashCode();
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }
            /**
             * Parses a standalone results message through parserInstance.
             */
            public static ProgramQualificationCheckResults parseFrom(
                    java.nio.ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return parserInstance.parseFrom(data);
            }
            public static ProgramQualificationCheckResults parseFrom(
                    java.nio.ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parserInstance.parseFrom(data, extensionRegistry);
            }
            public static ProgramQualificationCheckResults parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return parserInstance.parseFrom(data);
            }
            public static ProgramQualificationCheckResults parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parserInstance.parseFrom(data, extensionRegistry);
            }
            public static ProgramQualificationCheckResults parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return parserInstance.parseFrom(data);
            }
            public static ProgramQualificationCheckResults parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parserInstance.parseFrom(data, extensionRegistry);
            }
            public static ProgramQualificationCheckResults parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(parserInstance, input);
            }
            public static ProgramQualificationCheckResults parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(parserInstance, input, extensionRegistry);
            }

            /**
             * Reads one length-prefixed results message. It returns null at a clean end of stream.
             */
            public static ProgramQualificationCheckResults parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(parserInstance, input);
            }
            public static ProgramQualificationCheckResults parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(parserInstance, input, extensionRegistry);
            }
            public static ProgramQualificationCheckResults parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(parserInstance, input);
            }
            public static ProgramQualificationCheckResults parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(parserInstance, input, extensionRegistry);
            }
            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }
            /**
             * Returns a fresh builder holding the shared empty list.
             */
            public static Builder newBuilder() {
                return defaultInstance.toBuilder();
            }
            /**
             * Copies the prototype's elements into a new builder. A non-empty prototype list is
             * adopted without copying until the first edit.
             */
            public static Builder newBuilder(ProgramQualificationCheckResults prototype) {
                return defaultInstance.toBuilder().mergeFrom(prototype);
            }
            @Override
            public Builder toBuilder() {
                // Skips the merge for the default instance, since it has no elements to copy.
                return this == defaultInstance
                        ? new Builder() : new Builder().mergeFrom(this);
            }
            @Override
            public Builder newBuilderForType(
                    GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }
            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
                return new ProgramQualificationCheckResults();
            }
            /**
             * Keeps the list in one of two forms: a plain list in programQualificationResult_,
             * whose ownership is tracked by bit 0x1 of bitField0_, or a RepeatedFieldBuilderV3
             * once element builders are requested. While the repeated field builder exists,
             * programQualificationResult_ is null.
             */
            public static final class Builder extends
                    GeneratedMessageV3.Builder<Builder>
                    implements ProgramQualificationCheckResultsOrBuilder {
                public static final Descriptors.Descriptor
                getDescriptor() {
                    return ProgramQualificationCheckResultsOuterClass.getResultsDescriptor();
                }
                @Override
                public FieldAccessorTable
                internalGetFieldAccessorTable() {
                    return ProgramQualificationCheckResultsOuterClass.getResultsFieldAccessorTable()
                            .ensureFieldAccessorsInitialized(
                                    ProgramQualificationCheckResults.class, Builder.class);
                }
                public Builder() {
                    maybeForceBuilderInitialization();
                }
                public Builder(
                        GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }
                /**
                 * Creates the repeated field builder eagerly only when the library-wide
                 * alwaysUseFieldBuilders flag is set. Otherwise it waits until an element builder
                 * is requested.
                 */
                public final void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        getProgramQualificationResultFieldBuilder();
                    }
                }
                /**
                 * Without a field builder, the list is reset to the shared empty list and the
                 * ownership bit is cleared, so the next edit copies first. With one, the field
                 * builder is emptied in place.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    if (programQualificationResultBuilder_ == null) {
                        programQualificationResult_ = Collections.emptyList();
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        programQualificationResultBuilder_.clear();
                    }
                    return this;
                }
                @Override
                public Descriptors.Descriptor
                getDescriptorForType() {
                    return ProgramQualificationCheckResultsOuterClass.getResultsDescriptor();
                }
                @Override
                public ProgramQualificationCheckResults getDefaultInstanceForType() {
                    return ProgramQualificationCheckResults.getDefaultInstance();
                }
                /**
                 * Checks initialization of the built result, which for this message never rejects.
                 */
                @Override
                public ProgramQualificationCheckResults build() {
                    ProgramQualificationCheckResults result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(
                                result);
                    }
                    return result;
                }
                /**
                 * An owned list is wrapped unmodifiable and the ownership bit is cleared before
                 * the list goes to the result. Clearing the bit matters: the builder and the new
                 * message now share that list, so the next builder edit must make a fresh copy
                 * instead of changing the built message's contents.
                 */
                @Override
                public ProgramQualificationCheckResults buildPartial() {
                    ProgramQualificationCheckResults result = new ProgramQualificationCheckResults(this);
                    int from_bitField0_ = bitField0_;
                    if (programQualificationResultBuilder_ == null) {
                        if (((from_bitField0_ & 0x00000001) != 0)) {
                            programQualificationResult_ = Collections.unmodifiableList(programQualificationResult_);
                            bitField0_ = (bitField0_ & ~0x00000001);
                        }
                        result.programQualificationResult_ = programQualificationResult_;
                    } else {
                        // With a field builder, the library builds the element messages and
                        // supplies the list for the result.
                        result.programQualificationResult_ = programQualificationResultBuilder_.build();
                    }
                    onBuilt();
                    return result;
                }
                @Override
                public Builder clone() {
                    return (Builder) super.clone();
                }
                @Override
                public Builder setField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return (Builder) super.setField(field, value);
                }
                @Override
                public Builder clearField(
                        Descriptors.FieldDescriptor field) {
                    return (Builder) super.clearField(field);
                }
                @Override
                public Builder clearOneof(
                        Descriptors.OneofDescriptor oneof) {
                    return (Builder) super.clearOneof(oneof);
                }
                @Override
                public Builder setRepeatedField(
                        Descriptors.FieldDescriptor field,
                        int index, Object value) {
                    return (Builder) super.setRepeatedField(field, index, value);
                }
                @Override
                public Builder addRepeatedField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return (Builder) super.addRepeatedField(field, value);
                }
                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }
                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
                /**
                 * Typed merge for results, or the reflection-based merge for other message types.
                 */
                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof ProgramQualificationCheckResults) {
                        return mergeFrom((ProgramQualificationCheckResults) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }
                /**
                 * Appends other's elements after this builder's own. If this builder's list is
                 * empty, other's unmodifiable list is adopted directly and the ownership bit is
                 * cleared, so a later edit copies it. If the field builder holds nothing, it is
                 * disposed and the same adoption is done, with the field builder recreated only
                 * when alwaysUseFieldBuilders is set.
                 */
                public Builder mergeFrom(ProgramQualificationCheckResults other) {
                    if (other == ProgramQualificationCheckResults.getDefaultInstance()) return this;
                    if (programQualificationResultBuilder_ == null) {
                        if (!other.programQualificationResult_.isEmpty()) {
                            if (programQualificationResult_.isEmpty()) {
                                programQualificationResult_ = other.programQualificationResult_;
                                bitField0_ = (bitField0_ & ~0x00000001);
                            } else {
                                ensureProgramQualificationResultIsMutable();
                                programQualificationResult_.addAll(other.programQualificationResult_);
                            }
                            onChanged();
                        }
                    } else {
                        if (!other.programQualificationResult_.isEmpty()) {
                            if (programQualificationResultBuilder_.isEmpty()) {
                                programQualificationResultBuilder_.dispose();
                                programQualificationResultBuilder_ = null;
                                programQualificationResult_ = other.programQualificationResult_;
                                bitField0_ = (bitField0_ & ~0x00000001);
                                programQualificationResultBuilder_ =
                                        GeneratedMessageV3.alwaysUseFieldBuilders ?
                                                getProgramQualificationResultFieldBuilder() : null;
                            } else {
                                programQualificationResultBuilder_.addAllMessages(other.programQualificationResult_);
                            }
                        }
                    }
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }
                @Override
                public final boolean isInitialized() {
                    return true;
                }
                /**
                 * Merges whatever was parsed, including partial results before a failure, and then
                 * rethrows the IOException.
                 */
                @Override
                public Builder mergeFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    ProgramQualificationCheckResults parsedMessage = null;
                    try {
                        parsedMessage = parserInstance.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (ProgramQualificationCheckResults) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }
                /**
                 * Bit 0x1 set means programQualificationResult_ is an ArrayList owned by this
                 * builder and may be changed in place. A clear bit means the list may be shared
                 * and must be copied first.
                 */
                public int bitField0_;

                /**
                 * Starts as the shared empty list with the ownership bit clear, so the first add
                 * copies it into a new ArrayList.
                 */
                public List<ProgramQualificationResult> programQualificationResult_ = Collections.emptyList();

                // Copies the list into a private ArrayList the first time it is modified.
                public final void ensureProgramQualificationResultIsMutable() {
                    // For example, after adopting a two-element list from another message the bit
                    // is clear, so the first add copies those two elements into a new ArrayList,
                    // sets the bit and then appends the third.
                    if ((bitField0_ & 0x00000001) == 0) {
                        programQualificationResult_ = new ArrayList<ProgramQualificationResult>(programQualificationResult_);
                        bitField0_ |= 0x00000001;
                    }
                }

                /**
                 * Created lazily by getProgramQualificationResultFieldBuilder. While it exists,
                 * every list operation goes through it.
                 */
                public RepeatedFieldBuilderV3<
                        ProgramQualificationResult, ProgramQualificationResult.Builder, ProgramQualificationResultOrBuilder> programQualificationResultBuilder_;
                /**
                 * The plain list is returned wrapped unmodifiable, so this view cannot be used to
                 * change the builder.
                 */
                public List<ProgramQualificationResult> getProgramQualificationResultList() {
                    if (programQualificationResultBuilder_ == null) {
                        return Collections.unmodifiableList(programQualificationResult_);
                    } else {
                        return programQualificationResultBuilder_.getMessageList();
                    }
                }
                /**
                 * Counts from whichever form of the list is active.
                 */
                public int getProgramQualificationResultCount() {
                    if (programQualificationResultBuilder_ == null) {
                        return programQualificationResult_.size();
                    } else {
                        return programQualificationResultBuilder_.getCount();
                    }
                }
                public ProgramQualificationResult getProgramQualificationResult(int index) {
                    if (programQualificationResultBuilder_ == null) {
                        return programQualificationResult_.get(index);
                    } else {
                        return programQualificationResultBuilder_.getMessage(index);
                    }
                }
                /**
                 * Replaces the element at an index that must already exist. The list is made
                 * private first, so a list shared with another message is not altered.
                 */
                public Builder setProgramQualificationResult(
                        int index, ProgramQualificationResult value) {
                    if (programQualificationResultBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureProgramQualificationResultIsMutable();
                        programQualificationResult_.set(index, value);
                        onChanged();
                    } else {
                        programQualificationResultBuilder_.setMessage(index, value);
                    }
                    return this;
                }
                /**
                 * Stores a built snapshot of the passed builder at index.
                 */
                public Builder setProgramQualificationResult(
                        int index, ProgramQualificationResult.Builder builderForValue) {
                    if (programQualificationResultBuilder_ == null) {
                        ensureProgramQualificationResultIsMutable();
                        programQualificationResult_.set(index, builderForValue.build());
                        onChanged();
                    } else {
                        programQualificationResultBuilder_.setMessage(index, builderForValue.build());
                    }
                    return this;
                }
                /**
                 * Appends one element. The plain-list path rejects null before copying the list.
                 */
                public Builder addProgramQualificationResult(ProgramQualificationResult value) {
                    if (programQualificationResultBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureProgramQualificationResultIsMutable();
                        programQualificationResult_.add(value);
                        onChanged();
                    } else {
                        programQualificationResultBuilder_.addMessage(value);
                    }
                    return this;
                }
                /**
                 * Inserts at index and shifts later elements right. An index equal to the current
                 * count appends.
                 */
                public Builder addProgramQualificationResult(
                        int index, ProgramQualificationResult value) {
                    if (programQualificationResultBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureProgramQualificationResultIsMutable();
                        programQualificationResult_.add(index, value);
                        onChanged();
                    } else {
                        programQualificationResultBuilder_.addMessage(index, value);
                    }
                    return this;
                }
                /**
                 * Appends a built snapshot of the passed builder.
                 */
                public Builder addProgramQualificationResult(
                        ProgramQualificationResult.Builder builderForValue) {
                    if (programQualificationResultBuilder_ == null) {
                        ensureProgramQualificationResultIsMutable();
                        programQualificationResult_.add(builderForValue.build());
                        onChanged();
                    } else {
                        programQualificationResultBuilder_.addMessage(builderForValue.build());
                    }
                    return this;
                }
                public Builder addProgramQualificationResult(
                        int index, ProgramQualificationResult.Builder builderForValue) {
                    if (programQualificationResultBuilder_ == null) {
                        ensureProgramQualificationResultIsMutable();
                        programQualificationResult_.add(index, builderForValue.build());
                        onChanged();
                    } else {
                        programQualificationResultBuilder_.addMessage(index, builderForValue.build());
                    }
                    return this;
                }
                /**
                 * AbstractMessageLite.Builder.addAll appends values to the private list in
                 * iteration order.
                 */
                public Builder addAllProgramQualificationResult(
                        Iterable<? extends ProgramQualificationResult> values) {
                    if (programQualificationResultBuilder_ == null) {
                        ensureProgramQualificationResultIsMutable();
                        AbstractMessageLite.Builder.addAll(
                                values, programQualificationResult_);
                        onChanged();
                    } else {
                        programQualificationResultBuilder_.addAllMessages(values);
                    }
                    return this;
                }
                /**
                 * Resets to the shared empty list and clears the ownership bit, or empties the
                 * field builder in place.
                 */
                public Builder clearProgramQualificationResult() {
                    if (programQualificationResultBuilder_ == null) {
                        programQualificationResult_ = Collections.emptyList();
                        bitField0_ = (bitField0_ & ~0x00000001);
                        onChanged();
                    } else {
                        programQualificationResultBuilder_.clear();
                    }
                    return this;
                }
                /**
                 * Removes one element and shifts later ones left. The list is made private first
                 * even though it only shrinks.
                 */
                public Builder removeProgramQualificationResult(int index) {
                    if (programQualificationResultBuilder_ == null) {
                        ensureProgramQualificationResultIsMutable();
                        programQualificationResult_.remove(index);
                        onChanged();
                    } else {
                        programQualificationResultBuilder_.remove(index);
                    }
                    return this;
                }
                /**
                 * Switches the list to field-builder form if needed and returns a live builder for
                 * that element. Edits through it appear in the next build.
                 */
                public ProgramQualificationResult.Builder getProgramQualificationResultBuilder(
                        int index) {
                    return getProgramQualificationResultFieldBuilder().getBuilder(index);
                }
                /**
                 * Returns the element itself from the plain list, or a live builder view while a
                 * field builder exists.
                 */
                public ProgramQualificationResultOrBuilder getProgramQualificationResultOrBuilder(
                        int index) {
                    if (programQualificationResultBuilder_ == null) {
                        return programQualificationResult_.get(index);
                    } else {
                        return programQualificationResultBuilder_.getMessageOrBuilder(index);
                    }
                }
                /**
                 * The plain list is wrapped unmodifiable; the field builder supplies its own view.
                 */
                public List<? extends ProgramQualificationResultOrBuilder>
                getProgramQualificationResultOrBuilderList() {
                    if (programQualificationResultBuilder_ != null) {
                        return programQualificationResultBuilder_.getMessageOrBuilderList();
                    } else {
                        return Collections.unmodifiableList(programQualificationResult_);
                    }
                }
                /**
                 * Appends a new element that starts as the default instance and returns its
                 * builder, so the list grows by one immediately.
                 */
                public ProgramQualificationResult.Builder addProgramQualificationResultBuilder() {
                    return getProgramQualificationResultFieldBuilder().addBuilder(
                            ProgramQualificationResult.getDefaultInstance());
                }
                /**
                 * Inserts a default element at index and returns its builder.
                 */
                public ProgramQualificationResult.Builder addProgramQualificationResultBuilder(
                        int index) {
                    return getProgramQualificationResultFieldBuilder().addBuilder(
                            index, ProgramQualificationResult.getDefaultInstance());
                }
                /**
                 * Forces field-builder form and returns one live builder per element.
                 */
                public List<ProgramQualificationResult.Builder>
                getProgramQualificationResultBuilderList() {
                    return getProgramQualificationResultFieldBuilder().getBuilderList();
                }
                /**
                 * Hands the current list and its ownership bit to the new field builder, which
                 * copies the list before changing it if the bit is clear. The plain field is then
                 * nulled so the field builder is its only holder from then on.
                 */
                public final RepeatedFieldBuilderV3<
                        ProgramQualificationResult, ProgramQualificationResult.Builder, ProgramQualificationResultOrBuilder>
                getProgramQualificationResultFieldBuilder() {
                    if (programQualificationResultBuilder_ == null) {
                        programQualificationResultBuilder_ = new RepeatedFieldBuilderV3<
                                ProgramQualificationResult, ProgramQualificationResult.Builder, ProgramQualificationResultOrBuilder>(
                                programQualificationResult_,
                                ((bitField0_ & 0x00000001) != 0),
                                getParentForChildren(),
                                isClean());
                        programQualificationResult_ = null;
                    }
                    return programQualificationResultBuilder_;
                }
            }
            /**
             * Shared empty results message, set in the static block below and compared by identity
             * in mergeFrom and toBuilder.
             */
            public static final ProgramQualificationCheckResults defaultInstance;
            public static ProgramQualificationCheckResults getDefaultInstance() {
                return defaultInstance;
            }
            public ProgramQualificationCheckResults getDefaultInstanceForType() {
                return defaultInstance;
            }
            /**
             * All results parsing ends here. The response's parsing constructor also passes this
             * parser to readMessage for tag 18.
             */
            public static final Parser<ProgramQualificationCheckResults>
                    parserInstance = new AbstractParser<ProgramQualificationCheckResults>() {
                @Override
                public ProgramQualificationCheckResults parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ProgramQualificationCheckResults(input, extensionRegistry);
                }
            };

            /**
             * Static access to the parser, used by the response when reading its results branch.
             */
            public static Parser<ProgramQualificationCheckResults> parser() {
                return parserInstance;
            }

            @Override
            public Parser<ProgramQualificationCheckResults> getParserForType() {
                return parserInstance;
            }

            static {
                // Created once at class initialization and holding the shared empty list.
                defaultInstance = new ProgramQualificationCheckResults();
            }
        }
    }

}
