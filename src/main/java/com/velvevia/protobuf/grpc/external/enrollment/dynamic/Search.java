package com.velvevia.protobuf.grpc.external.enrollment.dynamic;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.common.user.program.ProgramOuterClass;
import com.velvevia.protobuf.common.user.program.ProgramOuterClass.Program;
import com.velvevia.protobuf.grpc.external.enrollment.authentication.Authentication;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ValidationErrors;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Search {
    public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n>livongo/protobuf/grpc/external/enrollment/dynamic/search.proto\u00125com.livongo.protobuf.grpc.external.enrollment.dynamic\u001a3livongo/protobuf/common/types/protocolVersion.proto\u001aMlivongo/protobuf/grpc/external/enrollment/authentication/authentication.proto\u001aDlivongo/protobuf/grpc/external/enrollment/common/error_message.proto\u001aIvelvevia/protobuf/grpc/external/enrollment/common/validation_errors.proto\u001a+velvevia/protobuf/common/user/program.proto\"\u00da\u0001\n\u001aFindRegCodesByEmailRequest\u0012L\n\u0010protocol_version\u0018\u0001 \u0001(\u000b22.com.livongo.protobuf.common.types.ProtocolVersion\u0012_\n\faccess_token\u0018\u0002 \u0001(\u000b2I.com.livongo.protobuf.grpc.external.enrollment.authentication.AccessToken\u0012\r\n\u0005email\u0018\u0003 \u0001(\t\"\u00df\u0004\n\u001bFindRegCodesByEmailResponse\u0012L\n\u0010protocol_version\u0018\u0001 \u0001(\u000b22.com.livongo.protobuf.common.types.ProtocolVersion\u0012y\n\u000ereg_code_match\u0018\u0002 \u0001(\u000b2_.com.livongo.protobuf.grpc.external.enrollment.dynamic.FindRegCodesByEmailResponse.RegCodeMatchH\u0000\u0012W\n\u000bbad_request\u0018\u0003 \u0001(\u000b2@.com.livongo.protobuf.grpc.external.enrollment.common.BadRequestH\u0000\u001a\u0081\u0001\n\fRegCodeMatch\u0012q\n\u0007details\u0018\u0001 \u0003(\u000b2`.com.livongo.protobuf.grpc.external.enrollment.dynamic.FindRegCodesByEmailResponse.RegCodeDetail\u001a\u008d\u0001\n\rRegCodeDetail\u0012\u0010\n\breg_code\u0018\u0001 \u0001(\t\u0012\u0013\n\u000bclient_name\u0018\u0002 \u0001(\t\u0012U\n\u0012supported_programs\u0018\u0003 \u0003(\u000e29.com.velvevia.protobuf.common.user.program.Program.ValuesB\n\n\bresponseb\u0006proto3"}, new Descriptors.FileDescriptor[]{ProtocolVersionOuterClass.getDescriptor(), Authentication.getDescriptor(), ErrorMessageOuterClass.getDescriptor(), ValidationErrors.getDescriptor(), ProgramOuterClass.getDescriptor()});
    public static final Descriptors.Descriptor internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailRequest_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailRequest_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeMatch_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeMatch_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeDetail_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeDetail_fieldAccessorTable;

    static {
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailRequest_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailRequest_descriptor,
                new String[]{"ProtocolVersion", "AccessToken", "Email"});
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_descriptor,
                new String[]{"ProtocolVersion", "RegCodeMatch", "BadRequest", "Response"});
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeMatch_descriptor = internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_descriptor.getNestedTypes().get(0);
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeMatch_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeMatch_descriptor,
                new String[]{"Details"});
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeDetail_descriptor = internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_descriptor.getNestedTypes().get(1);
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeDetail_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeDetail_descriptor,
                new String[]{"RegCode", "ClientName", "SupportedPrograms"});
        ProtocolVersionOuterClass.getDescriptor();
        Authentication.getDescriptor();
        ErrorMessageOuterClass.getDescriptor();
        ValidationErrors.getDescriptor();
        ProgramOuterClass.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static Descriptors.Descriptor getFindRegCodesByEmailRequestDescriptor() {
        return internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailRequest_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFindRegCodesByEmailRequestFieldAccessorTable() {
        return internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailRequest_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getFindRegCodesByEmailResponseDescriptor() {
        return internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFindRegCodesByEmailResponseFieldAccessorTable() {
        return internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getFindRegCodesByEmailResponseRegCodeDetailDescriptor() {
        return internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeDetail_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFindRegCodesByEmailResponseRegCodeDetailFieldAccessorTable() {
        return internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeDetail_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getFindRegCodesByEmailResponseRegCodeMatchDescriptor() {
        return internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeMatch_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFindRegCodesByEmailResponseRegCodeMatchFieldAccessorTable() {
        return internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeMatch_fieldAccessorTable;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface FindRegCodesByEmailRequestOrBuilder extends MessageOrBuilder {
        boolean hasProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        boolean hasAccessToken();

        Authentication.AccessToken getAccessToken();

        Authentication.AccessTokenOrBuilder getAccessTokenOrBuilder();

        String getEmail();

        ByteString getEmailBytes();
    }

    public interface FindRegCodesByEmailResponseOrBuilder extends MessageOrBuilder {
        boolean hasProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        boolean hasRegCodeMatch();

        FindRegCodesByEmailResponse.RegCodeMatch getRegCodeMatch();

        FindRegCodesByEmailResponse.RegCodeMatchOrBuilder getRegCodeMatchOrBuilder();

        boolean hasBadRequest();

        com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest getBadRequest();

        com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

        public FindRegCodesByEmailResponse.ResponseCase getResponseCase();
    }

    public static final class FindRegCodesByEmailResponse extends GeneratedMessageV3 implements FindRegCodesByEmailResponseOrBuilder {
        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
        public static final int REG_CODE_MATCH_FIELD_NUMBER = 2;
        public static final int BAD_REQUEST_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        public static final FindRegCodesByEmailResponse DEFAULT_INSTANCE = new FindRegCodesByEmailResponse();
        public static final Parser<FindRegCodesByEmailResponse> PARSER = new AbstractParser<FindRegCodesByEmailResponse>() {
            public FindRegCodesByEmailResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new FindRegCodesByEmailResponse(input, extensionRegistry);
            }
        };
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
        public int responseCase = 0;
        public Object response;
        public byte memoizedIsInitialized = -1;

        public FindRegCodesByEmailResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public FindRegCodesByEmailResponse() {
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new FindRegCodesByEmailResponse();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public FindRegCodesByEmailResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder = null;
                            if (protocolVersion != null) {
                                subBuilder = protocolVersion.toBuilder();
                            }
                            protocolVersion = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(protocolVersion);
                                protocolVersion = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 18: {
                            RegCodeMatch.Builder subBuilder = null;
                            if (responseCase == 2) {
                                subBuilder = ((RegCodeMatch) response).toBuilder();
                            }
                            response =
                                    input.readMessage(RegCodeMatch.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((RegCodeMatch) response);
                                response = subBuilder.buildPartial();
                            }
                            responseCase = 2;
                            break;
                        }
                        case 26: {
                            ErrorMessageOuterClass.BadRequest.Builder subBuilder = null;
                            if (responseCase == 3) {
                                subBuilder = ((ErrorMessageOuterClass.BadRequest) response).toBuilder();
                            }
                            response =
                                    input.readMessage(ErrorMessageOuterClass.BadRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((ErrorMessageOuterClass.BadRequest) response);
                                response = subBuilder.buildPartial();
                            }
                            responseCase = 3;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    FindRegCodesByEmailResponse.class, FindRegCodesByEmailResponse.Builder.class);
        }

        public boolean hasProtocolVersion() {
            return protocolVersion != null;
        }

        public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
            return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
        }

        public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            return getProtocolVersion();
        }

        public boolean hasRegCodeMatch() {
            return responseCase == 2;
        }

        public RegCodeMatch getRegCodeMatch() {
            if (responseCase == 2) {
                return (RegCodeMatch) response;
            }
            return RegCodeMatch.getDefaultInstance();
        }

        public RegCodeMatchOrBuilder getRegCodeMatchOrBuilder() {
            if (responseCase == 2) {
                return (RegCodeMatch) response;
            }
            return RegCodeMatch.getDefaultInstance();
        }

        public boolean hasBadRequest() {
            return responseCase == 3;
        }

        public ErrorMessageOuterClass.BadRequest getBadRequest() {
            if (responseCase == 3) {
                return (ErrorMessageOuterClass.BadRequest) response;
            }
            return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }

        public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
            if (responseCase == 3) {
                return (ErrorMessageOuterClass.BadRequest) response;
            }
            return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }

        public ResponseCase
        getResponseCase() {
            return ResponseCase.forNumber(
                    responseCase);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (protocolVersion != null) {
                output.writeMessage(1, getProtocolVersion());
            }
            if (responseCase == 2) {
                output.writeMessage(2, (RegCodeMatch) response);
            }
            if (responseCase == 3) {
                output.writeMessage(3, (ErrorMessageOuterClass.BadRequest) response);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (protocolVersion != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getProtocolVersion());
            }
            if (responseCase == 2) {
                size += CodedOutputStream
                        .computeMessageSize(2, (RegCodeMatch) response);
            }
            if (responseCase == 3) {
                size += CodedOutputStream
                        .computeMessageSize(3, (ErrorMessageOuterClass.BadRequest) response);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FindRegCodesByEmailResponse)) {
                return super.equals(obj);
            }
            FindRegCodesByEmailResponse other = (FindRegCodesByEmailResponse) obj;

            if (hasProtocolVersion() != other.hasProtocolVersion()) return false;
            if (hasProtocolVersion()) {
                if (!getProtocolVersion()
                        .equals(other.getProtocolVersion())) return false;
            }
            if (!getResponseCase().equals(other.getResponseCase())) return false;
            switch (responseCase) {
                case 2:
                    if (!getRegCodeMatch()
                            .equals(other.getRegCodeMatch())) return false;
                    break;
                case 3:
                    if (!getBadRequest()
                            .equals(other.getBadRequest())) return false;
                    break;
                case 0:
                default:
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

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
            switch (responseCase) {
                case 2:
                    hash = (37 * hash) + REG_CODE_MATCH_FIELD_NUMBER;
                    hash = (53 * hash) + getRegCodeMatch().hashCode();
                    break;
                case 3:
                    hash = (37 * hash) + BAD_REQUEST_FIELD_NUMBER;
                    hash = (53 * hash) + getBadRequest().hashCode();
                    break;
                case 0:
                default:
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static FindRegCodesByEmailResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FindRegCodesByEmailResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FindRegCodesByEmailResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FindRegCodesByEmailResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FindRegCodesByEmailResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FindRegCodesByEmailResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FindRegCodesByEmailResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static FindRegCodesByEmailResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static FindRegCodesByEmailResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static FindRegCodesByEmailResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FindRegCodesByEmailResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static FindRegCodesByEmailResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public FindRegCodesByEmailResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FindRegCodesByEmailResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static FindRegCodesByEmailResponse.Builder newBuilder(FindRegCodesByEmailResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public FindRegCodesByEmailResponse.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new FindRegCodesByEmailResponse.Builder() : new FindRegCodesByEmailResponse.Builder().mergeFrom(this);
        }

        @Override
        public FindRegCodesByEmailResponse.Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static FindRegCodesByEmailResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<FindRegCodesByEmailResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<FindRegCodesByEmailResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public FindRegCodesByEmailResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public enum ResponseCase implements Internal.EnumLite,
                AbstractMessageLite.InternalOneOfEnum {
            REG_CODE_MATCH(2),
            BAD_REQUEST(3),
            RESPONSE_NOT_SET(0);
            private final int value;

            ResponseCase(int value) {
                this.value = value;
            }

            @Deprecated
            public static ResponseCase valueOf(int value) {
                return forNumber(value);
            }

            public static ResponseCase forNumber(int value) {
                switch (value) {
                    case 2:
                        return REG_CODE_MATCH;
                    case 3:
                        return BAD_REQUEST;
                    case 0:
                        return RESPONSE_NOT_SET;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }

        public static final class RegCodeDetail extends GeneratedMessageV3 implements RegCodeDetailOrBuilder {
            public static final int REG_CODE_FIELD_NUMBER = 1;
            public static final int CLIENT_NAME_FIELD_NUMBER = 2;
            public static final int SUPPORTED_PROGRAMS_FIELD_NUMBER = 3;
            private static final long serialVersionUID = 0;
            public static final Internal.ListAdapter.Converter<Integer, Program.Values>
                    supportedPrograms_converter_ =
                    new Internal.ListAdapter.Converter<Integer, Program.Values>() {
                        public Program.Values convert(Integer from) {
                            @SuppressWarnings("deprecation")
                            Program.Values result = Program.Values.valueOf(from);
                            return result == null ? Program.Values.UNRECOGNIZED : result;
                        }
                    };
            public static final RegCodeDetail DEFAULT_INSTANCE = new RegCodeDetail();
            public static final Parser<RegCodeDetail> PARSER = new AbstractParser<RegCodeDetail>() {
                public RegCodeDetail parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new RegCodeDetail(input, extensionRegistry);
                }
            };
            public volatile Object regCode;
            public volatile Object clientName;
            public List<Integer> supportedPrograms;
            public int supportedProgramsMemoizedSerializedSize;
            public byte memoizedIsInitialized = -1;

            public RegCodeDetail(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            public RegCodeDetail() {
                regCode = "";
                clientName = "";
                supportedPrograms = Collections.emptyList();
            }

            @Override
            @SuppressWarnings({"unused"})
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new RegCodeDetail();
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            public RegCodeDetail(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                String s = input.readStringRequireUtf8();
                                regCode = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();
                                clientName = s;
                                break;
                            }
                            case 24: {
                                int rawValue = input.readEnum();
                                if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                    supportedPrograms = new ArrayList<Integer>();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                supportedPrograms.add(rawValue);
                                break;
                            }
                            case 26: {
                                int length = input.readRawVarint32();
                                int oldLimit = input.pushLimit(length);
                                while (input.getBytesUntilLimit() > 0) {
                                    int rawValue = input.readEnum();
                                    if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                        supportedPrograms = new ArrayList<Integer>();
                                        mutable_bitField0_ |= 0x00000001;
                                    }
                                    supportedPrograms.add(rawValue);
                                }
                                input.popLimit(oldLimit);
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    if (((mutable_bitField0_ & 0x00000001) != 0)) {
                        supportedPrograms = Collections.unmodifiableList(supportedPrograms);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeDetail_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeDetail_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        RegCodeDetail.class, RegCodeDetail.Builder.class);
            }

            public String getRegCode() {
                Object ref = regCode;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    regCode = s;
                    return s;
                }
            }

            public ByteString getRegCodeBytes() {
                Object ref = regCode;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    regCode = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public String getClientName() {
                Object ref = clientName;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    clientName = s;
                    return s;
                }
            }

            public ByteString getClientNameBytes() {
                Object ref = clientName;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    clientName = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public List<Program.Values> getSupportedProgramsList() {
                return new Internal.ListAdapter<Integer, Program.Values>(supportedPrograms, supportedPrograms_converter_);
            }

            public int getSupportedProgramsCount() {
                return supportedPrograms.size();
            }

            public Program.Values getSupportedPrograms(int index) {
                return supportedPrograms_converter_.convert(supportedPrograms.get(index));
            }

            public List<Integer>
            getSupportedProgramsValueList() {
                return supportedPrograms;
            }

            public int getSupportedProgramsValue(int index) {
                return supportedPrograms.get(index);
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) return true;
                if (isInitialized == 0) return false;

                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                getSerializedSize();
                if (!getRegCodeBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 1, regCode);
                }
                if (!getClientNameBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 2, clientName);
                }
                if (getSupportedProgramsList().size() > 0) {
                    output.writeUInt32NoTag(26);
                    output.writeUInt32NoTag(supportedProgramsMemoizedSerializedSize);
                }
                for (int i = 0; i < supportedPrograms.size(); i++) {
                    output.writeEnumNoTag(supportedPrograms.get(i));
                }
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) return size;

                size = 0;
                if (!getRegCodeBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, regCode);
                }
                if (!getClientNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, clientName);
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < supportedPrograms.size(); i++) {
                        dataSize += CodedOutputStream
                                .computeEnumSizeNoTag(supportedPrograms.get(i));
                    }
                    size += dataSize;
                    if (!getSupportedProgramsList().isEmpty()) {
                        size += 1;
                        size += CodedOutputStream
                                .computeUInt32SizeNoTag(dataSize);
                    }
                    supportedProgramsMemoizedSerializedSize = dataSize;
                }
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }

            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof RegCodeDetail)) {
                    return super.equals(obj);
                }
                RegCodeDetail other = (RegCodeDetail) obj;

                if (!getRegCode()
                        .equals(other.getRegCode())) return false;
                if (!getClientName()
                        .equals(other.getClientName())) return false;
                if (!supportedPrograms.equals(other.supportedPrograms)) return false;
                if (!unknownFields.equals(other.unknownFields)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                hash = (37 * hash) + REG_CODE_FIELD_NUMBER;
                hash = (53 * hash) + getRegCode().hashCode();
                hash = (37 * hash) + CLIENT_NAME_FIELD_NUMBER;
                hash = (53 * hash) + getClientName().hashCode();
                if (getSupportedProgramsCount() > 0) {
                    hash = (37 * hash) + SUPPORTED_PROGRAMS_FIELD_NUMBER;
                    hash = (53 * hash) + supportedPrograms.hashCode();
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            public static RegCodeDetail parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static RegCodeDetail parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static RegCodeDetail parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static RegCodeDetail parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static RegCodeDetail parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static RegCodeDetail parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static RegCodeDetail parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static RegCodeDetail parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static RegCodeDetail parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input);
            }

            public static RegCodeDetail parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static RegCodeDetail parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static RegCodeDetail parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public RegCodeDetail.Builder newBuilderForType() {
                return newBuilder();
            }

            public static RegCodeDetail.Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static RegCodeDetail.Builder newBuilder(RegCodeDetail prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            @Override
            public RegCodeDetail.Builder toBuilder() {
                return this == DEFAULT_INSTANCE
                        ? new RegCodeDetail.Builder() : new RegCodeDetail.Builder().mergeFrom(this);
            }

            @Override
            public RegCodeDetail.Builder newBuilderForType(
                    BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }

            public static RegCodeDetail getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<RegCodeDetail> parser() {
                return PARSER;
            }

            @Override
            public Parser<RegCodeDetail> getParserForType() {
                return PARSER;
            }

            @Override
            public RegCodeDetail getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends
                    GeneratedMessageV3.Builder<RegCodeDetail.Builder> implements RegCodeDetailOrBuilder {
                public Object regCode = "";
                public Object clientName = "";
                public List<Integer> supportedPrograms = Collections.emptyList();
                public int bitField0_;

                public Builder() {
                    maybeForceBuilderInitialization();
                }

                public Builder(BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                public final void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        // no message fields to create builders for
                    }
                }

                public static final Descriptors.Descriptor
                getDescriptor() {
                    return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeDetail_descriptor;
                }

                @Override
                public FieldAccessorTable
                internalGetFieldAccessorTable() {
                    return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeDetail_fieldAccessorTable
                            .ensureFieldAccessorsInitialized(
                                    RegCodeDetail.class, RegCodeDetail.Builder.class);
                }

                @Override
                public RegCodeDetail.Builder clear() {
                    super.clear();
                    regCode = "";

                    clientName = "";

                    supportedPrograms = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    return this;
                }

                @Override
                public Descriptors.Descriptor
                getDescriptorForType() {
                    return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeDetail_descriptor;
                }

                @Override
                public RegCodeDetail getDefaultInstanceForType() {
                    return RegCodeDetail.getDefaultInstance();
                }

                @Override
                public RegCodeDetail build() {
                    RegCodeDetail result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public RegCodeDetail buildPartial() {
                    RegCodeDetail result = new RegCodeDetail(this);
                    result.regCode = regCode;
                    result.clientName = clientName;
                    if (((bitField0_ & 0x00000001) != 0)) {
                        supportedPrograms = Collections.unmodifiableList(supportedPrograms);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.supportedPrograms = supportedPrograms;
                    onBuilt();
                    return result;
                }

                @Override
                public RegCodeDetail.Builder clone() {
                    return (RegCodeDetail.Builder) super.clone();
                }

                @Override
                public RegCodeDetail.Builder setField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.setField(field, value);
                }

                @Override
                public RegCodeDetail.Builder clearField(
                        Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public RegCodeDetail.Builder clearOneof(
                        Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public RegCodeDetail.Builder setRepeatedField(
                        Descriptors.FieldDescriptor field,
                        int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public RegCodeDetail.Builder addRepeatedField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public RegCodeDetail.Builder mergeFrom(Message other) {
                    if (other instanceof RegCodeDetail) {
                        return mergeFrom((RegCodeDetail) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                public RegCodeDetail.Builder mergeFrom(RegCodeDetail other) {
                    if (other == RegCodeDetail.getDefaultInstance()) return this;
                    if (!other.getRegCode().isEmpty()) {
                        regCode = other.regCode;
                        onChanged();
                    }
                    if (!other.getClientName().isEmpty()) {
                        clientName = other.clientName;
                        onChanged();
                    }
                    if (!other.supportedPrograms.isEmpty()) {
                        if (supportedPrograms.isEmpty()) {
                            supportedPrograms = other.supportedPrograms;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureSupportedProgramsIsMutable();
                            supportedPrograms.addAll(other.supportedPrograms);
                        }
                        onChanged();
                    }
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public RegCodeDetail.Builder mergeFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    RegCodeDetail parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (RegCodeDetail) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                public final void ensureSupportedProgramsIsMutable() {
                    if (!((bitField0_ & 0x00000001) != 0)) {
                        supportedPrograms = new ArrayList<Integer>(supportedPrograms);
                        bitField0_ |= 0x00000001;
                    }
                }

                public String getRegCode() {
                    Object ref = regCode;
                    if (!(ref instanceof String)) {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        regCode = s;
                        return s;
                    } else {
                        return (String) ref;
                    }
                }

                public ByteString getRegCodeBytes() {
                    Object ref = regCode;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String) ref);
                        regCode = b;
                        return b;
                    } else {
                        return (ByteString) ref;
                    }
                }

                public Builder setRegCode(
                        String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    regCode = value;
                    onChanged();
                    return this;
                }

                public Builder clearRegCode() {

                    regCode = getDefaultInstance().getRegCode();
                    onChanged();
                    return this;
                }

                public Builder setRegCodeBytes(
                        ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    checkByteStringIsUtf8(value);

                    regCode = value;
                    onChanged();
                    return this;
                }

                public String getClientName() {
                    Object ref = clientName;
                    if (!(ref instanceof String)) {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        clientName = s;
                        return s;
                    } else {
                        return (String) ref;
                    }
                }

                public ByteString getClientNameBytes() {
                    Object ref = clientName;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String) ref);
                        clientName = b;
                        return b;
                    } else {
                        return (ByteString) ref;
                    }
                }

                public Builder setClientName(
                        String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    clientName = value;
                    onChanged();
                    return this;
                }

                public Builder clearClientName() {

                    clientName = getDefaultInstance().getClientName();
                    onChanged();
                    return this;
                }

                public Builder setClientNameBytes(
                        ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    checkByteStringIsUtf8(value);

                    clientName = value;
                    onChanged();
                    return this;
                }

                public List<Program.Values> getSupportedProgramsList() {
                    return new Internal.ListAdapter<Integer, Program.Values>(supportedPrograms, supportedPrograms_converter_);
                }

                public int getSupportedProgramsCount() {
                    return supportedPrograms.size();
                }

                public Program.Values getSupportedPrograms(int index) {
                    return supportedPrograms_converter_.convert(supportedPrograms.get(index));
                }

                public Builder setSupportedPrograms(
                        int index, Program.Values value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSupportedProgramsIsMutable();
                    supportedPrograms.set(index, value.getNumber());
                    onChanged();
                    return this;
                }

                public Builder addSupportedPrograms(Program.Values value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSupportedProgramsIsMutable();
                    supportedPrograms.add(value.getNumber());
                    onChanged();
                    return this;
                }

                public Builder addAllSupportedPrograms(
                        Iterable<? extends Program.Values> values) {
                    ensureSupportedProgramsIsMutable();
                    for (Program.Values value : values) {
                        supportedPrograms.add(value.getNumber());
                    }
                    onChanged();
                    return this;
                }

                public Builder clearSupportedPrograms() {
                    supportedPrograms = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                    return this;
                }

                public List<Integer>
                getSupportedProgramsValueList() {
                    return Collections.unmodifiableList(supportedPrograms);
                }

                public int getSupportedProgramsValue(int index) {
                    return supportedPrograms.get(index);
                }

                public Builder setSupportedProgramsValue(
                        int index, int value) {
                    ensureSupportedProgramsIsMutable();
                    supportedPrograms.set(index, value);
                    onChanged();
                    return this;
                }

                public Builder addSupportedProgramsValue(int value) {
                    ensureSupportedProgramsIsMutable();
                    supportedPrograms.add(value);
                    onChanged();
                    return this;
                }

                public Builder addAllSupportedProgramsValue(
                        Iterable<Integer> values) {
                    ensureSupportedProgramsIsMutable();
                    for (int value : values) {
                        supportedPrograms.add(value);
                    }
                    onChanged();
                    return this;
                }
            }
        }

        public interface RegCodeDetailOrBuilder extends
                MessageOrBuilder {
            String getRegCode();

            ByteString getRegCodeBytes();

            String getClientName();

            ByteString getClientNameBytes();

            List<Program.Values> getSupportedProgramsList();

            int getSupportedProgramsCount();

            Program.Values getSupportedPrograms(int index);

            List<Integer>
            getSupportedProgramsValueList();

            int getSupportedProgramsValue(int index);
        }

        public static final class RegCodeMatch extends GeneratedMessageV3 implements RegCodeMatchOrBuilder {
            public static final int DETAILS_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0;
            public static final RegCodeMatch DEFAULT_INSTANCE = new RegCodeMatch();
            public static final Parser<RegCodeMatch> PARSER = new AbstractParser<RegCodeMatch>() {
                public RegCodeMatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new RegCodeMatch(input, extensionRegistry);
                }
            };
            public List<RegCodeDetail> details;
            public byte memoizedIsInitialized = -1;

            public RegCodeMatch(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            public RegCodeMatch() {
                details = Collections.emptyList();
            }

            @Override
            @SuppressWarnings({"unused"})
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new RegCodeMatch();
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            public RegCodeMatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                    details = new ArrayList<RegCodeDetail>();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                details.add(
                                        input.readMessage(RegCodeDetail.parser(), extensionRegistry));
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    if (((mutable_bitField0_ & 0x00000001) != 0)) {
                        details = Collections.unmodifiableList(details);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeMatch_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeMatch_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        RegCodeMatch.class, RegCodeMatch.Builder.class);
            }

            public List<RegCodeDetail> getDetailsList() {
                return details;
            }

            public List<? extends RegCodeDetailOrBuilder>
            getDetailsOrBuilderList() {
                return details;
            }

            public int getDetailsCount() {
                return details.size();
            }

            public RegCodeDetail getDetails(int index) {
                return details.get(index);
            }

            public RegCodeDetailOrBuilder getDetailsOrBuilder(
                    int index) {
                return details.get(index);
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) return true;
                if (isInitialized == 0) return false;

                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                for (int i = 0; i < details.size(); i++) {
                    output.writeMessage(1, details.get(i));
                }
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) return size;

                size = 0;
                for (int i = 0; i < details.size(); i++) {
                    size += CodedOutputStream
                            .computeMessageSize(1, details.get(i));
                }
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }

            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof RegCodeMatch)) {
                    return super.equals(obj);
                }
                RegCodeMatch other = (RegCodeMatch) obj;

                if (!getDetailsList()
                        .equals(other.getDetailsList())) return false;
                if (!unknownFields.equals(other.unknownFields)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (getDetailsCount() > 0) {
                    hash = (37 * hash) + DETAILS_FIELD_NUMBER;
                    hash = (53 * hash) + getDetailsList().hashCode();
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            public static RegCodeMatch parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static RegCodeMatch parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static RegCodeMatch parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static RegCodeMatch parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static RegCodeMatch parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static RegCodeMatch parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static RegCodeMatch parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static RegCodeMatch parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static RegCodeMatch parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input);
            }

            public static RegCodeMatch parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static RegCodeMatch parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static RegCodeMatch parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public RegCodeMatch.Builder newBuilderForType() {
                return newBuilder();
            }

            public static RegCodeMatch.Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static RegCodeMatch.Builder newBuilder(RegCodeMatch prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            @Override
            public RegCodeMatch.Builder toBuilder() {
                return this == DEFAULT_INSTANCE
                        ? new RegCodeMatch.Builder() : new RegCodeMatch.Builder().mergeFrom(this);
            }

            @Override
            public RegCodeMatch.Builder newBuilderForType(
                    BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }

            public static RegCodeMatch getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<RegCodeMatch> parser() {
                return PARSER;
            }

            @Override
            public Parser<RegCodeMatch> getParserForType() {
                return PARSER;
            }

            @Override
            public RegCodeMatch getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends
                    GeneratedMessageV3.Builder<RegCodeMatch.Builder> implements RegCodeMatchOrBuilder {
                public List<RegCodeDetail> details = Collections.emptyList();
                public int bitField0_;
                public RepeatedFieldBuilderV3<
                        RegCodeDetail, RegCodeDetail.Builder, RegCodeDetailOrBuilder>
                        detailsBuilder_;

                public Builder() {
                    maybeForceBuilderInitialization();
                }

                public Builder(BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                public final void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        getDetailsFieldBuilder();
                    }
                }

                public static final Descriptors.Descriptor
                getDescriptor() {
                    return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeMatch_descriptor;
                }

                @Override
                public FieldAccessorTable
                internalGetFieldAccessorTable() {
                    return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeMatch_fieldAccessorTable
                            .ensureFieldAccessorsInitialized(
                                    RegCodeMatch.class, RegCodeMatch.Builder.class);
                }

                @Override
                public RegCodeMatch.Builder clear() {
                    super.clear();
                    if (detailsBuilder_ == null) {
                        details = Collections.emptyList();
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        detailsBuilder_.clear();
                    }
                    return this;
                }

                @Override
                public Descriptors.Descriptor
                getDescriptorForType() {
                    return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_RegCodeMatch_descriptor;
                }

                @Override
                public RegCodeMatch getDefaultInstanceForType() {
                    return RegCodeMatch.getDefaultInstance();
                }

                @Override
                public RegCodeMatch build() {
                    RegCodeMatch result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public RegCodeMatch buildPartial() {
                    RegCodeMatch result = new RegCodeMatch(this);
                    int from_bitField0_ = bitField0_;
                    if (detailsBuilder_ == null) {
                        if (((from_bitField0_ & 0x00000001) != 0)) {
                            details = Collections.unmodifiableList(details);
                            bitField0_ = (bitField0_ & ~0x00000001);
                        }
                        result.details = details;
                    } else {
                        result.details = detailsBuilder_.build();
                    }
                    onBuilt();
                    return result;
                }

                @Override
                public RegCodeMatch.Builder clone() {
                    return (RegCodeMatch.Builder) super.clone();
                }

                @Override
                public RegCodeMatch.Builder setField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.setField(field, value);
                }

                @Override
                public RegCodeMatch.Builder clearField(
                        Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public RegCodeMatch.Builder clearOneof(
                        Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public RegCodeMatch.Builder setRepeatedField(
                        Descriptors.FieldDescriptor field,
                        int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public RegCodeMatch.Builder addRepeatedField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public RegCodeMatch.Builder mergeFrom(Message other) {
                    if (other instanceof RegCodeMatch) {
                        return mergeFrom((RegCodeMatch) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                public RegCodeMatch.Builder mergeFrom(RegCodeMatch other) {
                    if (other == RegCodeMatch.getDefaultInstance()) return this;
                    if (detailsBuilder_ == null) {
                        if (!other.details.isEmpty()) {
                            if (details.isEmpty()) {
                                details = other.details;
                                bitField0_ = (bitField0_ & ~0x00000001);
                            } else {
                                ensureDetailsIsMutable();
                                details.addAll(other.details);
                            }
                            onChanged();
                        }
                    } else {
                        if (!other.details.isEmpty()) {
                            if (detailsBuilder_.isEmpty()) {
                                detailsBuilder_.dispose();
                                detailsBuilder_ = null;
                                details = other.details;
                                bitField0_ = (bitField0_ & ~0x00000001);
                                detailsBuilder_ =
                                        GeneratedMessageV3.alwaysUseFieldBuilders ?
                                                getDetailsFieldBuilder() : null;
                            } else {
                                detailsBuilder_.addAllMessages(other.details);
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

                @Override
                public RegCodeMatch.Builder mergeFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    RegCodeMatch parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (RegCodeMatch) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                public final void ensureDetailsIsMutable() {
                    if (!((bitField0_ & 0x00000001) != 0)) {
                        details = new ArrayList<RegCodeDetail>(details);
                        bitField0_ |= 0x00000001;
                    }
                }

                public List<RegCodeDetail> getDetailsList() {
                    if (detailsBuilder_ == null) {
                        return Collections.unmodifiableList(details);
                    } else {
                        return detailsBuilder_.getMessageList();
                    }
                }

                public int getDetailsCount() {
                    if (detailsBuilder_ == null) {
                        return details.size();
                    } else {
                        return detailsBuilder_.getCount();
                    }
                }

                public RegCodeDetail getDetails(int index) {
                    if (detailsBuilder_ == null) {
                        return details.get(index);
                    } else {
                        return detailsBuilder_.getMessage(index);
                    }
                }

                public RegCodeMatch.Builder setDetails(
                        int index, RegCodeDetail value) {
                    if (detailsBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureDetailsIsMutable();
                        details.set(index, value);
                        onChanged();
                    } else {
                        detailsBuilder_.setMessage(index, value);
                    }
                    return this;
                }

                public RegCodeMatch.Builder setDetails(
                        int index, RegCodeDetail.Builder builderForValue) {
                    if (detailsBuilder_ == null) {
                        ensureDetailsIsMutable();
                        details.set(index, builderForValue.build());
                        onChanged();
                    } else {
                        detailsBuilder_.setMessage(index, builderForValue.build());
                    }
                    return this;
                }

                public RegCodeMatch.Builder addDetails(RegCodeDetail value) {
                    if (detailsBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureDetailsIsMutable();
                        details.add(value);
                        onChanged();
                    } else {
                        detailsBuilder_.addMessage(value);
                    }
                    return this;
                }

                public RegCodeMatch.Builder addDetails(
                        int index, RegCodeDetail value) {
                    if (detailsBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureDetailsIsMutable();
                        details.add(index, value);
                        onChanged();
                    } else {
                        detailsBuilder_.addMessage(index, value);
                    }
                    return this;
                }

                public RegCodeMatch.Builder addDetails(
                        RegCodeDetail.Builder builderForValue) {
                    if (detailsBuilder_ == null) {
                        ensureDetailsIsMutable();
                        details.add(builderForValue.build());
                        onChanged();
                    } else {
                        detailsBuilder_.addMessage(builderForValue.build());
                    }
                    return this;
                }

                public RegCodeMatch.Builder addDetails(
                        int index, RegCodeDetail.Builder builderForValue) {
                    if (detailsBuilder_ == null) {
                        ensureDetailsIsMutable();
                        details.add(index, builderForValue.build());
                        onChanged();
                    } else {
                        detailsBuilder_.addMessage(index, builderForValue.build());
                    }
                    return this;
                }

                public RegCodeMatch.Builder addAllDetails(
                        Iterable<? extends RegCodeDetail> values) {
                    if (detailsBuilder_ == null) {
                        ensureDetailsIsMutable();
                        AbstractMessageLite.Builder.addAll(
                                values, details);
                        onChanged();
                    } else {
                        detailsBuilder_.addAllMessages(values);
                    }
                    return this;
                }

                public RegCodeMatch.Builder clearDetails() {
                    if (detailsBuilder_ == null) {
                        details = Collections.emptyList();
                        bitField0_ = (bitField0_ & ~0x00000001);
                        onChanged();
                    } else {
                        detailsBuilder_.clear();
                    }
                    return this;
                }

                public RegCodeMatch.Builder removeDetails(int index) {
                    if (detailsBuilder_ == null) {
                        ensureDetailsIsMutable();
                        details.remove(index);
                        onChanged();
                    } else {
                        detailsBuilder_.remove(index);
                    }
                    return this;
                }

                public RegCodeDetail.Builder getDetailsBuilder(
                        int index) {
                    return getDetailsFieldBuilder().getBuilder(index);
                }

                public RegCodeDetailOrBuilder getDetailsOrBuilder(
                        int index) {
                    if (detailsBuilder_ == null) {
                        return details.get(index);
                    } else {
                        return detailsBuilder_.getMessageOrBuilder(index);
                    }
                }

                public List<? extends RegCodeDetailOrBuilder>
                getDetailsOrBuilderList() {
                    if (detailsBuilder_ != null) {
                        return detailsBuilder_.getMessageOrBuilderList();
                    } else {
                        return Collections.unmodifiableList(details);
                    }
                }

                public RegCodeDetail.Builder addDetailsBuilder() {
                    return getDetailsFieldBuilder().addBuilder(
                            RegCodeDetail.getDefaultInstance());
                }

                public RegCodeDetail.Builder addDetailsBuilder(
                        int index) {
                    return getDetailsFieldBuilder().addBuilder(
                            index, RegCodeDetail.getDefaultInstance());
                }

                public List<RegCodeDetail.Builder>
                getDetailsBuilderList() {
                    return getDetailsFieldBuilder().getBuilderList();
                }

                public final RepeatedFieldBuilderV3<
                        RegCodeDetail, RegCodeDetail.Builder, RegCodeDetailOrBuilder>
                getDetailsFieldBuilder() {
                    if (detailsBuilder_ == null) {
                        detailsBuilder_ = new RepeatedFieldBuilderV3<
                                RegCodeDetail, RegCodeDetail.Builder, RegCodeDetailOrBuilder>(
                                details,
                                (bitField0_ & 0x00000001) != 0,
                                getParentForChildren(),
                                isClean());
                        details = null;
                    }
                    return detailsBuilder_;
                }
            }
        }

        public interface RegCodeMatchOrBuilder extends
                MessageOrBuilder {
            List<RegCodeDetail> getDetailsList();

            RegCodeDetail getDetails(int index);

            int getDetailsCount();

            List<? extends RegCodeDetailOrBuilder>
            getDetailsOrBuilderList();

            RegCodeDetailOrBuilder getDetailsOrBuilder(
                    int index);
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<FindRegCodesByEmailResponse.Builder> implements FindRegCodesByEmailResponseOrBuilder {
            public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
            public SingleFieldBuilderV3<
                    ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
                    protocolVersionBuilder_;
            public int responseCase = 0;
            public Object response;
            public SingleFieldBuilderV3<
                    RegCodeMatch, RegCodeMatch.Builder, RegCodeMatchOrBuilder>
                    regCodeMatchBuilder_;
            public SingleFieldBuilderV3<
                    ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder>
                    badRequestBuilder_;

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    // no field builders are created eagerly
                }
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FindRegCodesByEmailResponse.class, FindRegCodesByEmailResponse.Builder.class);
            }

            @Override
            public FindRegCodesByEmailResponse.Builder clear() {
                super.clear();
                if (protocolVersionBuilder_ == null) {
                    protocolVersion = null;
                } else {
                    protocolVersion = null;
                    protocolVersionBuilder_ = null;
                }
                if (regCodeMatchBuilder_ != null) {
                    regCodeMatchBuilder_.clear();
                }
                if (badRequestBuilder_ != null) {
                    badRequestBuilder_.clear();
                }
                responseCase = 0;
                response = null;
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailResponse_descriptor;
            }

            @Override
            public FindRegCodesByEmailResponse getDefaultInstanceForType() {
                return FindRegCodesByEmailResponse.getDefaultInstance();
            }

            @Override
            public FindRegCodesByEmailResponse build() {
                FindRegCodesByEmailResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public FindRegCodesByEmailResponse buildPartial() {
                FindRegCodesByEmailResponse result = new FindRegCodesByEmailResponse(this);
                if (protocolVersionBuilder_ == null) {
                    result.protocolVersion = protocolVersion;
                } else {
                    result.protocolVersion = protocolVersionBuilder_.build();
                }
                if (responseCase == 2) {
                    if (regCodeMatchBuilder_ == null) {
                        result.response = response;
                    } else {
                        result.response = regCodeMatchBuilder_.build();
                    }
                }
                if (responseCase == 3) {
                    if (badRequestBuilder_ == null) {
                        result.response = response;
                    } else {
                        result.response = badRequestBuilder_.build();
                    }
                }
                result.responseCase = responseCase;
                onBuilt();
                return result;
            }

            @Override
            public FindRegCodesByEmailResponse.Builder clone() {
                return (FindRegCodesByEmailResponse.Builder) super.clone();
            }

            @Override
            public FindRegCodesByEmailResponse.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public FindRegCodesByEmailResponse.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public FindRegCodesByEmailResponse.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public FindRegCodesByEmailResponse.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public FindRegCodesByEmailResponse.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public FindRegCodesByEmailResponse.Builder mergeFrom(Message other) {
                if (other instanceof FindRegCodesByEmailResponse) {
                    return mergeFrom((FindRegCodesByEmailResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public FindRegCodesByEmailResponse.Builder mergeFrom(FindRegCodesByEmailResponse other) {
                if (other == FindRegCodesByEmailResponse.getDefaultInstance()) return this;
                if (other.hasProtocolVersion()) {
                    mergeProtocolVersion(other.getProtocolVersion());
                }
                switch (other.getResponseCase()) {
                    case REG_CODE_MATCH: {
                        mergeRegCodeMatch(other.getRegCodeMatch());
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

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public FindRegCodesByEmailResponse.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                FindRegCodesByEmailResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FindRegCodesByEmailResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasProtocolVersion() {
                return protocolVersionBuilder_ != null || protocolVersion != null;
            }

            @Override
            public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
                if (protocolVersionBuilder_ == null) {
                    return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
                } else {
                    return protocolVersionBuilder_.getMessage();
                }
            }

            public FindRegCodesByEmailResponse.Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
                if (protocolVersionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    protocolVersion = value;
                    onChanged();
                } else {
                    protocolVersionBuilder_.setMessage(value);
                }

                return this;
            }

            public FindRegCodesByEmailResponse.Builder setProtocolVersion(
                    ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
                if (protocolVersionBuilder_ == null) {
                    protocolVersion = builderForValue.build();
                    onChanged();
                } else {
                    protocolVersionBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public FindRegCodesByEmailResponse.Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
                if (protocolVersionBuilder_ == null) {
                    if (protocolVersion != null) {
                        protocolVersion =
                                ProtocolVersionOuterClass.ProtocolVersion.newBuilder(protocolVersion).mergeFrom(value).buildPartial();
                    } else {
                        protocolVersion = value;
                    }
                    onChanged();
                } else {
                    protocolVersionBuilder_.mergeFrom(value);
                }

                return this;
            }

            public FindRegCodesByEmailResponse.Builder clearProtocolVersion() {
                if (protocolVersionBuilder_ == null) {
                    protocolVersion = null;
                    onChanged();
                } else {
                    protocolVersion = null;
                    protocolVersionBuilder_ = null;
                }

                return this;
            }

            public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {

                onChanged();
                return getProtocolVersionFieldBuilder().getBuilder();
            }

            @Override
            public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
                if (protocolVersionBuilder_ != null) {
                    return protocolVersionBuilder_.getMessageOrBuilder();
                } else {
                    return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
                }
            }

            public final SingleFieldBuilderV3<
                    ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
            getProtocolVersionFieldBuilder() {
                if (protocolVersionBuilder_ == null) {
                    protocolVersionBuilder_ = new SingleFieldBuilderV3<
                            ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(
                            getProtocolVersion(),
                            getParentForChildren(),
                            isClean());
                    protocolVersion = null;
                }
                return protocolVersionBuilder_;
            }

            @Override
            public ResponseCase
            getResponseCase() {
                return ResponseCase.forNumber(
                        responseCase);
            }

            public FindRegCodesByEmailResponse.Builder clearResponse() {
                responseCase = 0;
                response = null;
                onChanged();
                return this;
            }

            public boolean hasRegCodeMatch() {
                return responseCase == 2;
            }

            public RegCodeMatch getRegCodeMatch() {
                if (regCodeMatchBuilder_ == null) {
                    if (responseCase == 2) {
                        return (RegCodeMatch) response;
                    }
                    return RegCodeMatch.getDefaultInstance();
                } else {
                    if (responseCase == 2) {
                        return regCodeMatchBuilder_.getMessage();
                    }
                    return RegCodeMatch.getDefaultInstance();
                }
            }

            public FindRegCodesByEmailResponse.Builder setRegCodeMatch(RegCodeMatch value) {
                if (regCodeMatchBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    response = value;
                    onChanged();
                } else {
                    regCodeMatchBuilder_.setMessage(value);
                }
                responseCase = 2;
                return this;
            }

            public FindRegCodesByEmailResponse.Builder setRegCodeMatch(
                    RegCodeMatch.Builder builderForValue) {
                if (regCodeMatchBuilder_ == null) {
                    response = builderForValue.build();
                    onChanged();
                } else {
                    regCodeMatchBuilder_.setMessage(builderForValue.build());
                }
                responseCase = 2;
                return this;
            }

            public FindRegCodesByEmailResponse.Builder mergeRegCodeMatch(RegCodeMatch value) {
                if (regCodeMatchBuilder_ == null) {
                    if (responseCase == 2 &&
                            response != RegCodeMatch.getDefaultInstance()) {
                        response = RegCodeMatch.newBuilder((RegCodeMatch) response)
                                .mergeFrom(value).buildPartial();
                    } else {
                        response = value;
                    }
                    onChanged();
                } else {
                    if (responseCase == 2) {
                        regCodeMatchBuilder_.mergeFrom(value);
                    } else {
                        regCodeMatchBuilder_.setMessage(value);
                    }
                }
                responseCase = 2;
                return this;
            }

            public FindRegCodesByEmailResponse.Builder clearRegCodeMatch() {
                if (regCodeMatchBuilder_ == null) {
                    if (responseCase == 2) {
                        responseCase = 0;
                        response = null;
                        onChanged();
                    }
                } else {
                    if (responseCase == 2) {
                        responseCase = 0;
                        response = null;
                    }
                    regCodeMatchBuilder_.clear();
                }
                return this;
            }

            public RegCodeMatch.Builder getRegCodeMatchBuilder() {
                return getRegCodeMatchFieldBuilder().getBuilder();
            }

            @Override
            public RegCodeMatchOrBuilder getRegCodeMatchOrBuilder() {
                if ((responseCase == 2) && (regCodeMatchBuilder_ != null)) {
                    return regCodeMatchBuilder_.getMessageOrBuilder();
                } else {
                    if (responseCase == 2) {
                        return (RegCodeMatch) response;
                    }
                    return RegCodeMatch.getDefaultInstance();
                }
            }

            public final SingleFieldBuilderV3<
                    RegCodeMatch, RegCodeMatch.Builder, RegCodeMatchOrBuilder>
            getRegCodeMatchFieldBuilder() {
                if (regCodeMatchBuilder_ == null) {
                    if (!(responseCase == 2)) {
                        response = RegCodeMatch.getDefaultInstance();
                    }
                    regCodeMatchBuilder_ = new SingleFieldBuilderV3<
                            RegCodeMatch, RegCodeMatch.Builder, RegCodeMatchOrBuilder>(
                            (RegCodeMatch) response,
                            getParentForChildren(),
                            isClean());
                    response = null;
                }
                responseCase = 2;
                onChanged();
                return regCodeMatchBuilder_;
            }

            @Override
            public boolean hasBadRequest() {
                return responseCase == 3;
            }

            @Override
            public com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequest getBadRequest() {
                if (badRequestBuilder_ == null) {
                    if (responseCase == 3) {
                        return (ErrorMessageOuterClass.BadRequest) response;
                    }
                    return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
                } else {
                    if (responseCase == 3) {
                        return badRequestBuilder_.getMessage();
                    }
                    return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
                }
            }

            public FindRegCodesByEmailResponse.Builder setBadRequest(ErrorMessageOuterClass.BadRequest value) {
                if (badRequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    response = value;
                    onChanged();
                } else {
                    badRequestBuilder_.setMessage(value);
                }
                responseCase = 3;
                return this;
            }

            public FindRegCodesByEmailResponse.Builder setBadRequest(
                    ErrorMessageOuterClass.BadRequest.Builder builderForValue) {
                if (badRequestBuilder_ == null) {
                    response = builderForValue.build();
                    onChanged();
                } else {
                    badRequestBuilder_.setMessage(builderForValue.build());
                }
                responseCase = 3;
                return this;
            }

            public FindRegCodesByEmailResponse.Builder mergeBadRequest(ErrorMessageOuterClass.BadRequest value) {
                if (badRequestBuilder_ == null) {
                    if (responseCase == 3 &&
                            response != ErrorMessageOuterClass.BadRequest.getDefaultInstance()) {
                        response = ErrorMessageOuterClass.BadRequest.newBuilder((ErrorMessageOuterClass.BadRequest) response)
                                .mergeFrom(value).buildPartial();
                    } else {
                        response = value;
                    }
                    onChanged();
                } else {
                    if (responseCase == 3) {
                        badRequestBuilder_.mergeFrom(value);
                    } else {
                        badRequestBuilder_.setMessage(value);
                    }
                }
                responseCase = 3;
                return this;
            }

            public FindRegCodesByEmailResponse.Builder clearBadRequest() {
                if (badRequestBuilder_ == null) {
                    if (responseCase == 3) {
                        responseCase = 0;
                        response = null;
                        onChanged();
                    }
                } else {
                    if (responseCase == 3) {
                        responseCase = 0;
                        response = null;
                    }
                    badRequestBuilder_.clear();
                }
                return this;
            }

            public ErrorMessageOuterClass.BadRequest.Builder getBadRequestBuilder() {
                return getBadRequestFieldBuilder().getBuilder();
            }

            @Override
            public com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
                if ((responseCase == 3) && (badRequestBuilder_ != null)) {
                    return badRequestBuilder_.getMessageOrBuilder();
                } else {
                    if (responseCase == 3) {
                        return (ErrorMessageOuterClass.BadRequest) response;
                    }
                    return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
                }
            }

            public final SingleFieldBuilderV3<
                    ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder>
            getBadRequestFieldBuilder() {
                if (badRequestBuilder_ == null) {
                    if (!(responseCase == 3)) {
                        response = ErrorMessageOuterClass.BadRequest.getDefaultInstance();
                    }
                    badRequestBuilder_ = new SingleFieldBuilderV3<
                            ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder>(
                            (ErrorMessageOuterClass.BadRequest) response,
                            getParentForChildren(),
                            isClean());
                    response = null;
                }
                responseCase = 3;
                onChanged();
                return badRequestBuilder_;
            }
        }
    }

    public static final class FindRegCodesByEmailRequest extends GeneratedMessageV3 implements FindRegCodesByEmailRequestOrBuilder {
        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
        public static final int ACCESS_TOKEN_FIELD_NUMBER = 2;
        public static final int EMAIL_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        public static final FindRegCodesByEmailRequest DEFAULT_INSTANCE = new FindRegCodesByEmailRequest();
        public static final Parser<FindRegCodesByEmailRequest> PARSER = new AbstractParser<FindRegCodesByEmailRequest>() {
            public FindRegCodesByEmailRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new FindRegCodesByEmailRequest(input, extensionRegistry);
            }
        };
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
        public Authentication.AccessToken accessToken;
        public volatile Object email;
        public byte memoizedIsInitialized = -1;

        // Use FindRegCodesByEmailRequest.newBuilder() to construct.
        public FindRegCodesByEmailRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public FindRegCodesByEmailRequest() {
            email = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new FindRegCodesByEmailRequest();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public FindRegCodesByEmailRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder = null;
                            if (protocolVersion != null) {
                                subBuilder = protocolVersion.toBuilder();
                            }
                            protocolVersion = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(protocolVersion);
                                protocolVersion = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 18: {
                            Authentication.AccessToken.Builder subBuilder = null;
                            if (accessToken != null) {
                                subBuilder = accessToken.toBuilder();
                            }
                            accessToken = input.readMessage(Authentication.AccessToken.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(accessToken);
                                accessToken = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            email = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailRequest_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    FindRegCodesByEmailRequest.class, FindRegCodesByEmailRequest.Builder.class);
        }

        public boolean hasProtocolVersion() {
            return protocolVersion != null;
        }

        public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
            return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
        }

        public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            return getProtocolVersion();
        }

        public boolean hasAccessToken() {
            return accessToken != null;
        }

        public Authentication.AccessToken getAccessToken() {
            return accessToken == null ? Authentication.AccessToken.getDefaultInstance() : accessToken;
        }

        public Authentication.AccessTokenOrBuilder getAccessTokenOrBuilder() {
            return getAccessToken();
        }

        public String getEmail() {
            Object ref = email;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                email = s;
                return s;
            }
        }

        public ByteString getEmailBytes() {
            Object ref = email;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                email = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (protocolVersion != null) {
                output.writeMessage(1, getProtocolVersion());
            }
            if (accessToken != null) {
                output.writeMessage(2, getAccessToken());
            }
            if (!getEmailBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, email);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (protocolVersion != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getProtocolVersion());
            }
            if (accessToken != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getAccessToken());
            }
            if (!getEmailBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, email);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FindRegCodesByEmailRequest)) {
                return super.equals(obj);
            }
            FindRegCodesByEmailRequest other = (FindRegCodesByEmailRequest) obj;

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
            if (!getEmail()
                    .equals(other.getEmail())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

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
            hash = (37 * hash) + EMAIL_FIELD_NUMBER;
            hash = (53 * hash) + getEmail().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static FindRegCodesByEmailRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FindRegCodesByEmailRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FindRegCodesByEmailRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FindRegCodesByEmailRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FindRegCodesByEmailRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FindRegCodesByEmailRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FindRegCodesByEmailRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static FindRegCodesByEmailRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static FindRegCodesByEmailRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static FindRegCodesByEmailRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FindRegCodesByEmailRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static FindRegCodesByEmailRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public FindRegCodesByEmailRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FindRegCodesByEmailRequest.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static FindRegCodesByEmailRequest.Builder newBuilder(FindRegCodesByEmailRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public FindRegCodesByEmailRequest.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new FindRegCodesByEmailRequest.Builder() : new FindRegCodesByEmailRequest.Builder().mergeFrom(this);
        }

        @Override
        public FindRegCodesByEmailRequest.Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static FindRegCodesByEmailRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<FindRegCodesByEmailRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<FindRegCodesByEmailRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public FindRegCodesByEmailRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<FindRegCodesByEmailRequest.Builder> implements FindRegCodesByEmailRequestOrBuilder {
            public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
            public SingleFieldBuilderV3<
                    ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
                    protocolVersionBuilder_;
            public Authentication.AccessToken accessToken;
            public SingleFieldBuilderV3<
                    Authentication.AccessToken, Authentication.AccessToken.Builder, Authentication.AccessTokenOrBuilder>
                    accessTokenBuilder_;
            public Object email = "";

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    // no field builders are created eagerly
                }
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailRequest_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FindRegCodesByEmailRequest.class, FindRegCodesByEmailRequest.Builder.class);
            }

            @Override
            public FindRegCodesByEmailRequest.Builder clear() {
                super.clear();
                if (protocolVersionBuilder_ == null) {
                    protocolVersion = null;
                } else {
                    protocolVersion = null;
                    protocolVersionBuilder_ = null;
                }
                if (accessTokenBuilder_ == null) {
                    accessToken = null;
                } else {
                    accessToken = null;
                    accessTokenBuilder_ = null;
                }
                email = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Search.internal_static_com_velvevia_protobuf_grpc_external_enrollment_dynamic_FindRegCodesByEmailRequest_descriptor;
            }

            @Override
            public FindRegCodesByEmailRequest getDefaultInstanceForType() {
                return FindRegCodesByEmailRequest.getDefaultInstance();
            }

            @Override
            public FindRegCodesByEmailRequest build() {
                FindRegCodesByEmailRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public FindRegCodesByEmailRequest buildPartial() {
                FindRegCodesByEmailRequest result = new FindRegCodesByEmailRequest(this);
                if (protocolVersionBuilder_ == null) {
                    result.protocolVersion = protocolVersion;
                } else {
                    result.protocolVersion = protocolVersionBuilder_.build();
                }
                if (accessTokenBuilder_ == null) {
                    result.accessToken = accessToken;
                } else {
                    result.accessToken = accessTokenBuilder_.build();
                }
                result.email = email;
                onBuilt();
                return result;
            }

            @Override
            public FindRegCodesByEmailRequest.Builder clone() {
                return (FindRegCodesByEmailRequest.Builder) super.clone();
            }

            @Override
            public FindRegCodesByEmailRequest.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public FindRegCodesByEmailRequest.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public FindRegCodesByEmailRequest.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public FindRegCodesByEmailRequest.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public FindRegCodesByEmailRequest.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public FindRegCodesByEmailRequest.Builder mergeFrom(Message other) {
                if (other instanceof FindRegCodesByEmailRequest) {
                    return mergeFrom((FindRegCodesByEmailRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public FindRegCodesByEmailRequest.Builder mergeFrom(FindRegCodesByEmailRequest other) {
                if (other == FindRegCodesByEmailRequest.getDefaultInstance()) return this;
                if (other.hasProtocolVersion()) {
                    mergeProtocolVersion(other.getProtocolVersion());
                }
                if (other.hasAccessToken()) {
                    mergeAccessToken(other.getAccessToken());
                }
                if (!other.getEmail().isEmpty()) {
                    email = other.email;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public FindRegCodesByEmailRequest.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                FindRegCodesByEmailRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FindRegCodesByEmailRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasProtocolVersion() {
                return protocolVersionBuilder_ != null || protocolVersion != null;
            }

            public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
                if (protocolVersionBuilder_ == null) {
                    return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
                } else {
                    return protocolVersionBuilder_.getMessage();
                }
            }

            public FindRegCodesByEmailRequest.Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
                if (protocolVersionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    protocolVersion = value;
                    onChanged();
                } else {
                    protocolVersionBuilder_.setMessage(value);
                }

                return this;
            }

            public FindRegCodesByEmailRequest.Builder setProtocolVersion(
                    ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
                if (protocolVersionBuilder_ == null) {
                    protocolVersion = builderForValue.build();
                    onChanged();
                } else {
                    protocolVersionBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public FindRegCodesByEmailRequest.Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
                if (protocolVersionBuilder_ == null) {
                    if (protocolVersion != null) {
                        protocolVersion =
                                ProtocolVersionOuterClass.ProtocolVersion.newBuilder(protocolVersion).mergeFrom(value).buildPartial();
                    } else {
                        protocolVersion = value;
                    }
                    onChanged();
                } else {
                    protocolVersionBuilder_.mergeFrom(value);
                }

                return this;
            }

            public FindRegCodesByEmailRequest.Builder clearProtocolVersion() {
                if (protocolVersionBuilder_ == null) {
                    protocolVersion = null;
                    onChanged();
                } else {
                    protocolVersion = null;
                    protocolVersionBuilder_ = null;
                }

                return this;
            }

            public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {

                onChanged();
                return getProtocolVersionFieldBuilder().getBuilder();
            }

            public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
                if (protocolVersionBuilder_ != null) {
                    return protocolVersionBuilder_.getMessageOrBuilder();
                } else {
                    return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
                }
            }

            public final SingleFieldBuilderV3<
                    ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
            getProtocolVersionFieldBuilder() {
                if (protocolVersionBuilder_ == null) {
                    protocolVersionBuilder_ = new SingleFieldBuilderV3<
                            ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(
                            getProtocolVersion(),
                            getParentForChildren(),
                            isClean());
                    protocolVersion = null;
                }
                return protocolVersionBuilder_;
            }

            public boolean hasAccessToken() {
                return accessTokenBuilder_ != null || accessToken != null;
            }

            public Authentication.AccessToken getAccessToken() {
                if (accessTokenBuilder_ == null) {
                    return accessToken == null ? Authentication.AccessToken.getDefaultInstance() : accessToken;
                } else {
                    return accessTokenBuilder_.getMessage();
                }
            }

            public FindRegCodesByEmailRequest.Builder setAccessToken(Authentication.AccessToken value) {
                if (accessTokenBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    accessToken = value;
                    onChanged();
                } else {
                    accessTokenBuilder_.setMessage(value);
                }

                return this;
            }

            public FindRegCodesByEmailRequest.Builder setAccessToken(
                    Authentication.AccessToken.Builder builderForValue) {
                if (accessTokenBuilder_ == null) {
                    accessToken = builderForValue.build();
                    onChanged();
                } else {
                    accessTokenBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public FindRegCodesByEmailRequest.Builder mergeAccessToken(Authentication.AccessToken value) {
                if (accessTokenBuilder_ == null) {
                    if (accessToken != null) {
                        accessToken =
                                Authentication.AccessToken.newBuilder(accessToken).mergeFrom(value).buildPartial();
                    } else {
                        accessToken = value;
                    }
                    onChanged();
                } else {
                    accessTokenBuilder_.mergeFrom(value);
                }

                return this;
            }

            public FindRegCodesByEmailRequest.Builder clearAccessToken() {
                if (accessTokenBuilder_ == null) {
                    accessToken = null;
                    onChanged();
                } else {
                    accessToken = null;
                    accessTokenBuilder_ = null;
                }

                return this;
            }

            public Authentication.AccessToken.Builder getAccessTokenBuilder() {

                onChanged();
                return getAccessTokenFieldBuilder().getBuilder();
            }

            public Authentication.AccessTokenOrBuilder getAccessTokenOrBuilder() {
                if (accessTokenBuilder_ != null) {
                    return accessTokenBuilder_.getMessageOrBuilder();
                } else {
                    return accessToken == null ? Authentication.AccessToken.getDefaultInstance() : accessToken;
                }
            }

            public final SingleFieldBuilderV3<
                    Authentication.AccessToken, Authentication.AccessToken.Builder, Authentication.AccessTokenOrBuilder>
            getAccessTokenFieldBuilder() {
                if (accessTokenBuilder_ == null) {
                    accessTokenBuilder_ = new SingleFieldBuilderV3<
                            Authentication.AccessToken, Authentication.AccessToken.Builder, Authentication.AccessTokenOrBuilder>(
                            getAccessToken(),
                            getParentForChildren(),
                            isClean());
                    accessToken = null;
                }
                return accessTokenBuilder_;
            }

            public String getEmail() {
                Object ref = email;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    email = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getEmailBytes() {
                Object ref = email;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    email = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public FindRegCodesByEmailRequest.Builder setEmail(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                email = value;
                onChanged();
                return this;
            }

            public FindRegCodesByEmailRequest.Builder clearEmail() {

                email = getDefaultInstance().getEmail();
                onChanged();
                return this;
            }

            public FindRegCodesByEmailRequest.Builder setEmailBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                email = value;
                onChanged();
                return this;
            }
        }
    }
}
