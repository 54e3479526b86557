/*
 * Defines a protocol buffer message that carries the result of routing an external user. It holds
 * a protocol version, two enum values kept as raw ints, a tracking id and a client code as
 * StringValue wrappers, and a oneof holding one of two strings. Every static parseFrom overload
 * hands its input to PARSER, whose parsePartialFrom runs the stream constructor. That constructor
 * reads tags until the input ends and fills the public fields directly. Getters return default
 * instances for unset message fields, and the static put and of helpers read or overwrite fields
 * on an existing message without going through a builder.
 */
package com.velvevia.protobuf.grpc.external.enrollment.sso;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the descriptors and field accessor tables for the request, nested request and response
 * messages; the response's getDescriptor reads its descriptor through getResponseDescriptor.
 */
public final class RouteExternalUsers {

    /**
     * Chosen by index 0, so this value depends on the order of message types in the file
     * descriptor.
     */
    public static final Descriptors.Descriptor
            requestDescriptor =
            getDescriptor().getMessageTypes().get(0);
    public static final
    GeneratedMessageV3.FieldAccessorTable
            requestFieldAccessorTable;
    public static final Descriptors.Descriptor
            requestNestedDescriptor;
    public static final
    GeneratedMessageV3.FieldAccessorTable
            requestNestedFieldAccessorTable;
    public static final Descriptors.Descriptor
            responseDescriptor;
    public static final
    GeneratedMessageV3.FieldAccessorTable
            responseFieldAccessorTable;

    /**
     * Immutable-by-convention message whose fields are nonetheless public and can be overwritten
     * through the static put helpers below.
     */
    public static final class RouteExternalUserResponse extends
            GeneratedMessageV3 implements
            RouteExternalUserResponseOrBuilder {

        /**
         * Built by the no-arg constructor, so decision and reason are 0, responseCase is 0 and
         * every message field is null; toBuilder compares against this exact instance.
         */
        public static final RouteExternalUserResponse defaultInstance = new RouteExternalUserResponse();
        /**
         * Every parse path in this class ends here, and parsePartialFrom returns the message
         * without checking initialization.
         */
        public static final Parser<RouteExternalUserResponse> PARSER =
                new AbstractParser<RouteExternalUserResponse>() {
                    @Override
                    public RouteExternalUserResponse parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new RouteExternalUserResponse(input, extensionRegistry);
                    }
                };
        // Field number of the "response" oneof member that is currently set, 0 if none
        public int responseCase = 0;
        public byte memoizedIsInitialized = -1;
        /**
         * Raw enum number as read by readEnum, so numbers the enum type does not know are kept
         * rather than dropped; getDecisionValue returns it unchanged.
         */
        public int decision;
        public int reason;
        public StringValue clientCode;
        /**
         * After parsing this is a String when responseCase is 5 or 6 and null when it is 0;
         * responseCase alone tells which member it is.
         */
        public Object response;
        public StringValue trackingId;
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;

        /**
         * Maps the oneof's field numbers to constants, with 0 meaning no member is set.
         */
        public enum ResponseCase
                implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
            REGISTRATION_ACCESS_CODE(5),
            VELVEVIA_UUID(6),
            RESPONSE_NOT_SET(0);

            private final int value;

            private ResponseCase(int value) {
                this.value = value;
            }

            /**
             * Any number other than 5, 6 or 0 yields null, so getResponseCase returns null if
             * responseCase was set to, say, 7 through putResponseCase.
             */
            public static ResponseCase forNumber(int field) {
                switch (field) {
                    case 5:
                        return REGISTRATION_ACCESS_CODE;
                    case 6:
                        return VELVEVIA_UUID;
                    case 0:
                        return RESPONSE_NOT_SET;
                    default:
                        return null;
                }
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ResponseCase valueOf(int field) {
                // Kept only as an alias; it gives exactly the same result as forNumber.
                return forNumber(field);
            }

            @Override
            public int getNumber() {
                return this.value;
            }
        }

        /**
         * Lets a builder produce the message; the superclass copies what the builder holds.
         */
        public RouteExternalUserResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static RouteExternalUserResponse parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            // Reads a varint length prefix and then that many bytes as the message; the protobuf
            // runtime returns null when the stream is already at its end.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, lite);
        }

        public static RouteExternalUserResponse parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(string);
        }

        @Override
        public RouteExternalUserResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public RouteExternalUserResponse.Builder toBuilder() {
            // The default instance has nothing to copy, so a fresh builder is returned instead of
            // merging its empty fields.
            return this == defaultInstance ? new RouteExternalUserResponse.Builder()
                    : new RouteExternalUserResponse.Builder().mergeFrom(this);
        }

        public static RouteExternalUserResponse parseFrom(ByteString string, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(string, lite);
        }

        @Override
        public RouteExternalUserResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RouteExternalUserResponse parseFrom(byte[] bs) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bs);
        }

        @Override
        public RouteExternalUserResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new RouteExternalUserResponse.Builder(parent);
        }

        /**
         * Both enum fields start at 0, the first value of their enum types; message fields and
         * response stay null.
         */
        public RouteExternalUserResponse() {
            decision = 0;
            reason = 0;
        }

        public static RouteExternalUserResponse parseFrom(byte[] bs, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bs, lite);
        }

        public static RouteExternalUserResponse parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, stream);
        }

        public static RouteExternalUserResponse parseFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, stream, lite);
        }

        /**
         * Reads one encoded message from the stream, calling readTag until it returns 0; each tag
         * is the field number shifted left by 3 plus the wire type.
         */
        public RouteExternalUserResponse(CodedInputStream stream, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any bytes are consumed.
            if (lite == null) {
                throw new NullPointerException();
            }
            // Collects fields with unrecognized tags so they are kept rather than lost.
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // 0 means end of input, which falls through to done = true below.
                    int readTag = stream.readTag();
                    if (readTag != 0) {
                        ProtocolVersionOuterClass.ProtocolVersion.Builder versionBuilder = null;
                        StringValue.Builder valueBuilder = null;
                        // Field 1: protocol_version, merged into an already read value
                        if (readTag == 10) {
                            if (protocolVersion != null) {
                                versionBuilder = protocolVersion.toBuilder();
                            }
                            protocolVersion = stream.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(),
                                    lite);
                            if (versionBuilder != null) {
                                versionBuilder.mergeFrom(protocolVersion);
                                protocolVersion = versionBuilder.buildPartial();
                            }
                            continue;
                        }
                        // 16 is field 2 as a varint; a later occurrence overwrites an earlier one.
                        if (readTag == 16) {
                            decision = stream.readEnum();
                            continue;
                        }
                        // 24 is field 3 as a varint, handled the same way as decision.
                        if (readTag == 24) {
                            reason = stream.readEnum();
                            continue;
                        }
                        // 34 is field 4, length-delimited, merged with any earlier copy just as
                        // protocol_version is.
                        if (readTag == 34) {
                            if (trackingId != null) {
                                valueBuilder = trackingId.toBuilder();
                            }
                            trackingId = stream.readMessage(StringValue.parser(), lite);
                            if (valueBuilder != null) {
                                valueBuilder.mergeFrom(trackingId);
                                trackingId = valueBuilder.buildPartial();
                            }
                            continue;
                        }
                        // 42 is field 5; invalid UTF-8 makes readStringRequireUtf8 throw. Setting
                        // responseCase and response together keeps the oneof consistent, and a
                        // later field 6 replaces this value.
                        if (readTag == 42) {
                            String s = stream.readStringRequireUtf8();
                            responseCase = 5;
                            response = s;
                            continue;
                        }
                        // 50 is field 6, the other oneof member; whichever of fields 5 and 6 comes
                        // last wins.
                        if (readTag == 50) {
                            String s = stream.readStringRequireUtf8();
                            responseCase = 6;
                            response = s;
                            continue;
                        }
                        // 58 is field 7, length-delimited, merged with any earlier copy.
                        if (readTag == 58) {
                            if (clientCode != null) {
                                valueBuilder = clientCode.toBuilder();
                            }
                            clientCode = stream.readMessage(StringValue.parser(), lite);
                            if (valueBuilder != null) {
                                valueBuilder.mergeFrom(clientCode);
                                clientCode = valueBuilder.buildPartial();
                            }
                            continue;
                        }
                        // Stores the field in the unknown-field builder and returns false on an
                        // end-group tag, which ends the loop.
                        if (parseUnknownField(stream, builder, lite, readTag)) {
                            continue;
                        }
                    }
                    // Reached at end of input or when parseUnknownField declines the tag.
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partially filled message so callers can inspect what was read
                // before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped so callers only have to handle
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so the unknown fields are set before a
                // partial message is exposed through an exception.
                unknownFields = builder.build();
                makeExtensionsImmutable();
            }
        }

        public static RouteExternalUserResponse parseFrom(CodedInputStream stream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, stream);
        }

        public static RouteExternalUserResponse parseFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, stream, lite);
        }

        // Static accessors to the message's fields
        public static boolean usesFieldBuilders() {
            // Returns the runtime-wide flag and does not depend on this message.
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Overwrites the field in place and returns the value passed in; passing null makes
         * hasProtocolVersion false and getProtocolVersion return the default instance.
         */
        public static ProtocolVersionOuterClass.ProtocolVersion putProtocolVersion(RouteExternalUserResponse message,
                ProtocolVersionOuterClass.ProtocolVersion value) {
            message.protocolVersion = value;
            return value;
        }

        /**
         * Returns the raw number, including values the enum does not define.
         */
        public static int decisionOf(RouteExternalUserResponse message) {
            return message.decision;
        }

        /**
         * Stores any int without range checking against the enum.
         */
        public static int putDecision(RouteExternalUserResponse message, int value) {
            message.decision = value;
            return value;
        }

        public static int reasonOf(RouteExternalUserResponse message) {
            return message.reason;
        }

        public static int putReason(RouteExternalUserResponse message, int value) {
            message.reason = value;
            return value;
        }

        /**
         * Overwrites in place; null makes hasTrackingId false.
         */
        public static StringValue putTrackingId(RouteExternalUserResponse message, StringValue value) {
            message.trackingId = value;
            return value;
        }

        public static RouteExternalUserResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            // Resolves through the outer class rather than a field of its own.
            return RouteExternalUsers.getResponseDescriptor();
        }

        public static Object responseOf(RouteExternalUserResponse message) {
            return message.response;
        }

        /**
         * Leaves responseCase untouched, so callers must pair this with putResponseCase for
         * getResponseCase to describe the stored value.
         */
        public static Object putResponse(RouteExternalUserResponse message, Object value) {
            message.response = value;
            return value;
        }

        public static StringValue putClientCode(RouteExternalUserResponse message, StringValue value) {
            message.clientCode = value;
            return value;
        }

        /**
         * Any int is accepted, but only 0, 5 and 6 map to a ResponseCase constant.
         */
        public static int putResponseCase(RouteExternalUserResponse message, int value) {
            message.responseCase = value;
            return value;
        }

        /**
         * Returns the set captured during parsing, or whatever the builder passed in.
         */
        public static UnknownFieldSet unknownFieldsOf(RouteExternalUserResponse message) {
            return message.unknownFields;
        }

        public static Parser rawParser() {
            return PARSER;
        }

        /**
         * Throws IllegalArgumentException if the bytes are not valid UTF-8, the same check the
         * parser applies to field 5.
         */
        public static void checkRegistrationAccessCodeUtf8(ByteString string) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(string);
        }

        /**
         * Same check for the field-6 string.
         */
        public static void checkVelveviaUuidUtf8(ByteString string) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(string);
        }

        public static Parser<RouteExternalUserResponse> parser() {
            return PARSER;
        }

        @Override
        public StringValue getClientCode() {
            // Never returns null; hasClientCode is the only way to tell an absent value from an
            // explicitly empty one.
            return
                    clientCode == null ? StringValue
                            .getDefaultInstance() : clientCode;
        }

        @Override
        public StringValueOrBuilder
        getClientCodeOrBuilder() {
            // The stored value itself serves as the OrBuilder view.
            return getClientCode();
        }

        @Override
        public int getDecisionValue() {
            return decision;
        }

        @Override
        public Parser<RouteExternalUserResponse>
        getParserForType() {
            return PARSER;
        }

        @Override
        public ProtocolVersionOuterClass.ProtocolVersion
        getProtocolVersion() {
            // Falls back to the ProtocolVersion default instance, so an absent version and a
            // default version read the same here.
            return protocolVersion == null ? ProtocolVersionOuterClass
                    .ProtocolVersion.getDefaultInstance() : protocolVersion;
        }

        @Override
        public ProtocolVersionOuterClass.ProtocolVersionOrBuilder
        getProtocolVersionOrBuilder() {
            return getProtocolVersion();
        }

        @Override
        public int getReasonValue() {
            return reason;
        }

        @Override
        public ResponseCase
        getResponseCase() {
            // For example, after parsing tag 50 responseCase is 6, which maps to the field-6
            // constant; a message with neither field maps to RESPONSE_NOT_SET.
            return
                    ResponseCase.forNumber(responseCase);
        }

        @Override
        public StringValue getTrackingId() {
            // Same null-to-default rule as getClientCode.
            return trackingId == null ? StringValue
                    .getDefaultInstance() : trackingId;
        }

        @Override
        public StringValueOrBuilder
        getTrackingIdOrBuilder() {
            return getTrackingId();
        }

        @Override
        public final
        UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasClientCode() {
            // Presence is tracked only by null, so a parsed empty StringValue still counts as
            // present.
            return clientCode != null;
        }

        @Override
        public boolean
        hasProtocolVersion() {
            return
                    protocolVersion != null;
        }

        @Override
        public boolean hasTrackingId() {
            return trackingId != null;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            // Called by the runtime to create empty instances; the parameter is not used.
            return new RouteExternalUserResponse();
        }
    }
}
