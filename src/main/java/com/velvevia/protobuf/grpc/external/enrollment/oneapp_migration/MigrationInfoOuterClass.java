package com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration;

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
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WrappersProto;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;
import com.gardafen.protobuf.common.user.oneapp_migration.MigrationStatusOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MigrationInfoOuterClass {
    public static Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.Descriptor requestDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable requestFieldAccessorTable;
    public static final Descriptors.Descriptor responseDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable responseFieldAccessorTable;
    public static final Descriptors.Descriptor benefitsOfferedDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable benefitsOfferedFieldAccessorTable;
    public static final Descriptors.Descriptor migrationInfoDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable migrationInfoFieldAccessorTable;

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.Descriptor getMigrationInfoDescriptor() {
        return MigrationInfoOuterClass.migrationInfoDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getMigrationInfoFieldAccessorTable() {
        return MigrationInfoOuterClass.migrationInfoFieldAccessorTable;
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return MigrationInfoOuterClass.requestDescriptor;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return MigrationInfoOuterClass.responseDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return MigrationInfoOuterClass.responseFieldAccessorTable;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return MigrationInfoOuterClass.requestFieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return MigrationInfoOuterClass.fileDescriptor;
    }

    public static Descriptors.Descriptor getBenefitsOfferedDescriptor() {
        return MigrationInfoOuterClass.benefitsOfferedDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getBenefitsOfferedFieldAccessorTable() {
        return MigrationInfoOuterClass.benefitsOfferedFieldAccessorTable;
    }

    static {
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\nOlivongo/protobuf/grpc/external/enrollment/oneapp_migration/migration_info.proto\u0012?com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration\u001a3livongo/protobuf/common/types/protocolVersion.proto\u001aEgardafen/protobuf/common/user/oneapp_migration/migration_status.proto\u001aDlivongo/protobuf/grpc/external/enrollment/common/error_message.proto\u001a\u001egoogle/protobuf/wrappers.proto\"{\n\u001dGetOneAppMigrationInfoRequest\u0012L\n\u0010protocol_version\u0018\u0001 \u0001(\u000b22.com.livongo.protobuf.common.types.ProtocolVersion\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\"\u00a1\u0006\n\u001eGetOneAppMigrationInfoResponse\u0012L\n\u0010protocol_version\u0018\u0001 \u0001(\u000b22.com.livongo.protobuf.common.types.ProtocolVersion\u0012\u0087\u0001\n\u000emigration_info\u0018\u0002 \u0001(\u000b2m.com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.GetOneAppMigrationInfoResponse.MigrationInfoH\u0000\u0012X\n\u000bbad_request\u0018\u0003 \u0001(\u000b2A.com.velvevia.protobuf.grpc.external.enrollment.common.BadRequestH\u0000\u001a]\n\u000fBenefitsOffered\"J\n\u0006Values\u0012\u000b\n\u0007UNKNOWN\u0010\u0000\u0012\u0007\n\u0003CCM\u0010\u0001\u0012\u0016\n\u0012CCM_MYSTRENGTH_2_3\u0010\u0002\u0012\u0012\n\u000eMYSTRENGTH_2_3\u0010\u0003\u001a\u00e1\u0002\n\rMigrationInfo\u0012 \n\u0018is_client_oneapp_enabled\u0018\u0001 \u0001(\b\u0012-\n%is_user_eligible_for_oneapp_migration\u0018\u0002 \u0001(\b\u0012l\n\u0018current_migration_status\u0018\u0003 \u0001(\u000e2J.com.gardafen.protobuf.common.user.oneapp_migration.MigrationStatus.Values\u0012\u0090\u0001\n\u0010benefits_offered\u0018\u0004 \u0001(\u000e2v.com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.GetOneAppMigrationInfoResponse.BenefitsOffered.ValuesB\n\n\bresponseb\u0006proto3" }, new Descriptors.FileDescriptor[] { ProtocolVersionOuterClass.getDescriptor(), MigrationStatusOuterClass.getDescriptor(), ErrorMessageOuterClass.getDescriptor(), WrappersProto.getDescriptor() });
        requestDescriptor = getDescriptor().getMessageTypes().get(0);
        requestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(MigrationInfoOuterClass.requestDescriptor, new String[] { "ProtocolVersion", "Name" });
        responseDescriptor = getDescriptor().getMessageTypes().get(1);
        responseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(MigrationInfoOuterClass.responseDescriptor, new String[] { "ProtocolVersion", "MigrationInfo", "BadRequest", "Response" });
        benefitsOfferedDescriptor = MigrationInfoOuterClass.responseDescriptor.getNestedTypes().get(0);
        benefitsOfferedFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(MigrationInfoOuterClass.benefitsOfferedDescriptor, new String[0]);
        migrationInfoDescriptor = MigrationInfoOuterClass.responseDescriptor.getNestedTypes().get(1);
        migrationInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(MigrationInfoOuterClass.migrationInfoDescriptor, new String[] { "IsClientOneappEnabled", "IsUserEligibleForOneappMigration", "CurrentMigrationStatus", "BenefitsOffered" });
        ProtocolVersionOuterClass.getDescriptor();
        MigrationStatusOuterClass.getDescriptor();
        ErrorMessageOuterClass.getDescriptor();
        WrappersProto.getDescriptor();
    }

    private static final class BadRequestMerger {
        private BadRequestMerger() {
        }

        // Merges other into a copy of current.
        public static ErrorMessageOuterClass.BadRequest merge(ErrorMessageOuterClass.BadRequest current, final ErrorMessageOuterClass.BadRequest other) {
            return ErrorMessageOuterClass.BadRequest.newBuilder(current).mergeFrom(other).buildPartial();
        }
    }

    public static final class GetOneAppMigrationInfoResponse extends GeneratedMessageV3 implements GetOneAppMigrationInfoResponseOrBuilder {
        private static final long serialVersionUID = 0L;
        public int responseCase_;
        public Object response_;
        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
        public static final int MIGRATION_INFO_FIELD_NUMBER = 2;
        public static final int BAD_REQUEST_FIELD_NUMBER = 3;
        public byte memoizedIsInitialized;
        public static final GetOneAppMigrationInfoResponse DEFAULT_INSTANCE;
        public static final Parser<GetOneAppMigrationInfoResponse> PARSER;

        public GetOneAppMigrationInfoResponse(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.responseCase_ = 0;
            this.memoizedIsInitialized = -1;
        }

        public GetOneAppMigrationInfoResponse() {
            this.responseCase_ = 0;
            this.memoizedIsInitialized = -1;
        }

        public GetOneAppMigrationInfoResponse(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            ProtocolVersionOuterClass.ProtocolVersion.Builder builder = null;
                            if (this.protocolVersion_ != null) {
                                builder = this.protocolVersion_.toBuilder();
                            }
                            this.protocolVersion_ = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.protocolVersion_);
                                this.protocolVersion_ = builder.buildPartial();
                                break;
                            }
                            break;
                        }
                        case 18: {
                            MigrationInfo.Builder builder = null;
                            if (this.responseCase_ == 2) {
                                builder = ((MigrationInfo)this.response_).toBuilder();
                            }
                            this.response_ = input.readMessage(MigrationInfo.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom((MigrationInfo)this.response_);
                                this.response_ = builder.buildPartial();
                            }
                            this.responseCase_ = 2;
                            break;
                        }
                        case 26: {
                            ErrorMessageOuterClass.BadRequest.Builder builder = null;
                            if (this.responseCase_ == 3) {
                                builder = ((ErrorMessageOuterClass.BadRequest)this.response_).toBuilder();
                            }
                            this.response_ = input.readMessage(ErrorMessageOuterClass.BadRequest.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom((ErrorMessageOuterClass.BadRequest)this.response_);
                                this.response_ = builder.buildPartial();
                            }
                            this.responseCase_ = 3;
                            break;
                        }
                        default: {
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return getResponseDescriptor();
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(GetOneAppMigrationInfoResponse.class, Builder.class);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new GetOneAppMigrationInfoResponse();
        }

        @Override
        public boolean hasProtocolVersion() {
            return this.protocolVersion_ != null;
        }

        @Override
        public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
            return (this.protocolVersion_ == null) ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : this.protocolVersion_;
        }

        @Override
        public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            return this.getProtocolVersion();
        }

        @Override
        public ResponseCase getResponseCase() {
            return ResponseCase.forNumber(this.responseCase_);
        }

        @Override
        public boolean hasMigrationInfo() {
            return this.responseCase_ == 2;
        }

        @Override
        public MigrationInfo getMigrationInfo() {
            if (this.responseCase_ == 2) {
                return (MigrationInfo)this.response_;
            }
            return MigrationInfo.getDefaultInstance();
        }

        @Override
        public MigrationInfoOrBuilder getMigrationInfoOrBuilder() {
            if (this.responseCase_ == 2) {
                return (MigrationInfo)this.response_;
            }
            return MigrationInfo.getDefaultInstance();
        }

        @Override
        public boolean hasBadRequest() {
            return this.responseCase_ == 3;
        }

        @Override
        public ErrorMessageOuterClass.BadRequest getBadRequest() {
            if (this.responseCase_ == 3) {
                return (ErrorMessageOuterClass.BadRequest)this.response_;
            }
            return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }

        @Override
        public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
            if (this.responseCase_ == 3) {
                return (ErrorMessageOuterClass.BadRequest)this.response_;
            }
            return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            final byte memoizedIsInitialized = this.memoizedIsInitialized;
            if (memoizedIsInitialized == 1) {
                return true;
            }
            if (memoizedIsInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            if (this.protocolVersion_ != null) {
                output.writeMessage(1, this.getProtocolVersion());
            }
            if (this.responseCase_ == 2) {
                output.writeMessage(2, (MessageLite)this.response_);
            }
            if (this.responseCase_ == 3) {
                output.writeMessage(3, (MessageLite)this.response_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            memoizedSize = 0;
            if (this.protocolVersion_ != null) {
                memoizedSize += CodedOutputStream.computeMessageSize(1, this.getProtocolVersion());
            }
            if (this.responseCase_ == 2) {
                memoizedSize += CodedOutputStream.computeMessageSize(2, (MessageLite)this.response_);
            }
            if (this.responseCase_ == 3) {
                memoizedSize += CodedOutputStream.computeMessageSize(3, (MessageLite)this.response_);
            }
            return this.memoizedSize = memoizedSize + this.unknownFields.getSerializedSize();
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetOneAppMigrationInfoResponse)) {
                return super.equals(obj);
            }
            final GetOneAppMigrationInfoResponse getOneAppMigrationInfoResponse = (GetOneAppMigrationInfoResponse)obj;
            if (this.hasProtocolVersion() != getOneAppMigrationInfoResponse.hasProtocolVersion()) {
                return false;
            }
            if (this.hasProtocolVersion() && !this.getProtocolVersion().equals(getOneAppMigrationInfoResponse.getProtocolVersion())) {
                return false;
            }
            if (!this.getResponseCase().equals(getOneAppMigrationInfoResponse.getResponseCase())) {
                return false;
            }
            switch (this.responseCase_) {
                default: {
                    break;
                }
                case 2: {
                    if (!this.getMigrationInfo().equals(getOneAppMigrationInfoResponse.getMigrationInfo())) {
                        return false;
                    }
                    break;
                }
                case 3: {
                    if (!this.getBadRequest().equals(getOneAppMigrationInfoResponse.getBadRequest())) {
                        return false;
                    }
                    break;
                }
            }
            return this.unknownFields.equals(getOneAppMigrationInfoResponse.unknownFields);
        }

        @Override
        public int hashCode() {
            final int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int n = 779 + getDescriptor().hashCode();
            if (this.hasProtocolVersion()) {
                n = (37 * n + 1) * 53 + this.getProtocolVersion().hashCode();
            }
            switch (this.responseCase_) {
                case 2: {
                    n = (37 * n + 2) * 53 + this.getMigrationInfo().hashCode();
                    break;
                }
                case 3: {
                    n = (37 * n + 3) * 53 + this.getBadRequest().hashCode();
                    break;
                }
            }
            return this.memoizedHashCode = 29 * n + this.unknownFields.hashCode();
        }

        public static GetOneAppMigrationInfoResponse parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GetOneAppMigrationInfoResponse.PARSER.parseFrom(byteBuffer);
        }

        public static GetOneAppMigrationInfoResponse parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GetOneAppMigrationInfoResponse.PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static GetOneAppMigrationInfoResponse parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
            return GetOneAppMigrationInfoResponse.PARSER.parseFrom(byteString);
        }

        public static GetOneAppMigrationInfoResponse parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GetOneAppMigrationInfoResponse.PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static GetOneAppMigrationInfoResponse parseFrom(final byte[] array) throws InvalidProtocolBufferException {
            return GetOneAppMigrationInfoResponse.PARSER.parseFrom(array);
        }

        public static GetOneAppMigrationInfoResponse parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GetOneAppMigrationInfoResponse.PARSER.parseFrom(array, extensionRegistryLite);
        }

        public static GetOneAppMigrationInfoResponse parseFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GetOneAppMigrationInfoResponse.PARSER, inputStream);
        }

        public static GetOneAppMigrationInfoResponse parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GetOneAppMigrationInfoResponse.PARSER, inputStream, extensionRegistryLite);
        }

        public static GetOneAppMigrationInfoResponse parseDelimitedFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(GetOneAppMigrationInfoResponse.PARSER, inputStream);
        }

        public static GetOneAppMigrationInfoResponse parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(GetOneAppMigrationInfoResponse.PARSER, inputStream, extensionRegistryLite);
        }

        public static GetOneAppMigrationInfoResponse parseFrom(final CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GetOneAppMigrationInfoResponse.PARSER, codedInputStream);
        }

        public static GetOneAppMigrationInfoResponse parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GetOneAppMigrationInfoResponse.PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return GetOneAppMigrationInfoResponse.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final GetOneAppMigrationInfoResponse getOneAppMigrationInfoResponse) {
            return GetOneAppMigrationInfoResponse.DEFAULT_INSTANCE.toBuilder().mergeFrom(getOneAppMigrationInfoResponse);
        }

        @Override
        public Builder toBuilder() {
            return (this == GetOneAppMigrationInfoResponse.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(final BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static GetOneAppMigrationInfoResponse getDefaultInstance() {
            return GetOneAppMigrationInfoResponse.DEFAULT_INSTANCE;
        }

        public static Parser<GetOneAppMigrationInfoResponse> parser() {
            return GetOneAppMigrationInfoResponse.PARSER;
        }

        @Override
        public Parser<GetOneAppMigrationInfoResponse> getParserForType() {
            return GetOneAppMigrationInfoResponse.PARSER;
        }

        @Override
        public GetOneAppMigrationInfoResponse getDefaultInstanceForType() {
            return GetOneAppMigrationInfoResponse.DEFAULT_INSTANCE;
        }

        static {
            PARSER = new AbstractParser<GetOneAppMigrationInfoResponse>() {
                @Override
                public GetOneAppMigrationInfoResponse parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new GetOneAppMigrationInfoResponse(codedInputStream, extensionRegistryLite);
                }
            };
            DEFAULT_INSTANCE = new GetOneAppMigrationInfoResponse();
        }

        public static final class MigrationInfo extends GeneratedMessageV3 implements MigrationInfoOrBuilder
        {
            private static final long serialVersionUID = 0L;
            public static final int IS_CLIENT_ONEAPP_ENABLED_FIELD_NUMBER = 1;
            public boolean isClientOneappEnabled_;
            public static final int IS_USER_ELIGIBLE_FOR_ONEAPP_MIGRATION_FIELD_NUMBER = 2;
            public boolean isUserEligibleForOneappMigration_;
            public static final int CURRENT_MIGRATION_STATUS_FIELD_NUMBER = 3;
            public int currentMigrationStatus_;
            public static final int BENEFITS_OFFERED_FIELD_NUMBER = 4;
            public int benefitsOffered_;
            public byte memoizedIsInitialized;
            public static final MigrationInfo DEFAULT_INSTANCE;
            public static final Parser<MigrationInfo> PARSER;

            public MigrationInfo(final GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }

            public MigrationInfo() {
                this.memoizedIsInitialized = -1;
                this.currentMigrationStatus_ = 0;
                this.benefitsOffered_ = 0;
            }

            public MigrationInfo(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                this.isClientOneappEnabled_ = input.readBool();
                                break;
                            }
                            case 16: {
                                this.isUserEligibleForOneappMigration_ = input.readBool();
                                break;
                            }
                            case 24: {
                                this.currentMigrationStatus_ = input.readEnum();
                                break;
                            }
                            case 32: {
                                this.benefitsOffered_ = input.readEnum();
                                break;
                            }
                            default: {
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                    break;
                                }
                                break;
                            }
                        }
                    }
                }
                catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                }
                catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
                finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return getMigrationInfoDescriptor();
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return getMigrationInfoFieldAccessorTable().ensureFieldAccessorsInitialized(MigrationInfo.class, Builder.class);
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter parameter) {
                return new MigrationInfo();
            }

            @Override
            public boolean getIsClientOneappEnabled() {
                return this.isClientOneappEnabled_;
            }

            @Override
            public boolean getIsUserEligibleForOneappMigration() {
                return this.isUserEligibleForOneappMigration_;
            }

            @Override
            public int getCurrentMigrationStatusValue() {
                return this.currentMigrationStatus_;
            }

            @Override
            public MigrationStatusOuterClass.MigrationStatus.Values getCurrentMigrationStatus() {
                final MigrationStatusOuterClass.MigrationStatus.Values value = MigrationStatusOuterClass.MigrationStatus.Values.valueOf(this.currentMigrationStatus_);
                return (value == null) ? MigrationStatusOuterClass.MigrationStatus.Values.UNRECOGNIZED : value;
            }

            @Override
            public int getBenefitsOfferedValue() {
                return this.benefitsOffered_;
            }

            @Override
            public BenefitsOffered.Values getBenefitsOffered() {
                final BenefitsOffered.Values value = BenefitsOffered.Values.valueOf(this.benefitsOffered_);
                return (value == null) ? BenefitsOffered.Values.UNRECOGNIZED : value;
            }

            @Override
            public final boolean isInitialized() {
                final byte memoizedIsInitialized = this.memoizedIsInitialized;
                if (memoizedIsInitialized == 1) {
                    return true;
                }
                if (memoizedIsInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(final CodedOutputStream output) throws IOException {
                if (this.isClientOneappEnabled_) {
                    output.writeBool(1, this.isClientOneappEnabled_);
                }
                if (this.isUserEligibleForOneappMigration_) {
                    output.writeBool(2, this.isUserEligibleForOneappMigration_);
                }
                if (this.currentMigrationStatus_ != MigrationStatusOuterClass.MigrationStatus.Values.UNKNOWN.getNumber()) {
                    output.writeEnum(3, this.currentMigrationStatus_);
                }
                if (this.benefitsOffered_ != BenefitsOffered.Values.UNKNOWN.getNumber()) {
                    output.writeEnum(4, this.benefitsOffered_);
                }
                this.unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int memoizedSize = this.memoizedSize;
                if (memoizedSize != -1) {
                    return memoizedSize;
                }
                memoizedSize = 0;
                if (this.isClientOneappEnabled_) {
                    memoizedSize += CodedOutputStream.computeBoolSize(1, this.isClientOneappEnabled_);
                }
                if (this.isUserEligibleForOneappMigration_) {
                    memoizedSize += CodedOutputStream.computeBoolSize(2, this.isUserEligibleForOneappMigration_);
                }
                if (this.currentMigrationStatus_ != MigrationStatusOuterClass.MigrationStatus.Values.UNKNOWN.getNumber()) {
                    memoizedSize += CodedOutputStream.computeEnumSize(3, this.currentMigrationStatus_);
                }
                if (this.benefitsOffered_ != BenefitsOffered.Values.UNKNOWN.getNumber()) {
                    memoizedSize += CodedOutputStream.computeEnumSize(4, this.benefitsOffered_);
                }
                return this.memoizedSize = memoizedSize + this.unknownFields.getSerializedSize();
            }

            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof MigrationInfo)) {
                    return super.equals(obj);
                }
                final MigrationInfo migrationInfo = (MigrationInfo)obj;
                return this.getIsClientOneappEnabled() == migrationInfo.getIsClientOneappEnabled() && this.getIsUserEligibleForOneappMigration() == migrationInfo.getIsUserEligibleForOneappMigration() && this.currentMigrationStatus_ == migrationInfo.currentMigrationStatus_ && this.benefitsOffered_ == migrationInfo.benefitsOffered_ && this.unknownFields.equals(migrationInfo.unknownFields);
            }

            @Override
            public int hashCode() {
                final int memoizedHashCode = this.memoizedHashCode;
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int n = 779 + getDescriptor().hashCode();
                n = (37 * n + 1) * 53 + Internal.hashBoolean(this.getIsClientOneappEnabled());
                n = (37 * n + 2) * 53 + Internal.hashBoolean(this.getIsUserEligibleForOneappMigration());
                n = (37 * n + 3) * 53 + this.currentMigrationStatus_;
                n = (37 * n + 4) * 53 + this.benefitsOffered_;
                return this.memoizedHashCode = 29 * n + this.unknownFields.hashCode();
            }

            public static MigrationInfo parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return MigrationInfo.PARSER.parseFrom(byteBuffer);
            }

            public static MigrationInfo parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return MigrationInfo.PARSER.parseFrom(byteBuffer, extensionRegistryLite);
            }

            public static MigrationInfo parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
                return MigrationInfo.PARSER.parseFrom(byteString);
            }

            public static MigrationInfo parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return MigrationInfo.PARSER.parseFrom(byteString, extensionRegistryLite);
            }

            public static MigrationInfo parseFrom(final byte[] array) throws InvalidProtocolBufferException {
                return MigrationInfo.PARSER.parseFrom(array);
            }

            public static MigrationInfo parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return MigrationInfo.PARSER.parseFrom(array, extensionRegistryLite);
            }

            public static MigrationInfo parseFrom(final InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(MigrationInfo.PARSER, inputStream);
            }

            public static MigrationInfo parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseWithIOException(MigrationInfo.PARSER, inputStream, extensionRegistryLite);
            }

            public static MigrationInfo parseDelimitedFrom(final InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(MigrationInfo.PARSER, inputStream);
            }

            public static MigrationInfo parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(MigrationInfo.PARSER, inputStream, extensionRegistryLite);
            }

            public static MigrationInfo parseFrom(final CodedInputStream codedInputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(MigrationInfo.PARSER, codedInputStream);
            }

            public static MigrationInfo parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseWithIOException(MigrationInfo.PARSER, codedInputStream, extensionRegistryLite);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                return MigrationInfo.DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(final MigrationInfo migrationInfo) {
                return MigrationInfo.DEFAULT_INSTANCE.toBuilder().mergeFrom(migrationInfo);
            }

            @Override
            public Builder toBuilder() {
                return (this == MigrationInfo.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType(final BuilderParent builderParent) {
                return new Builder(builderParent);
            }

            public static MigrationInfo getDefaultInstance() {
                return MigrationInfo.DEFAULT_INSTANCE;
            }

            public static Parser<MigrationInfo> parser() {
                return MigrationInfo.PARSER;
            }

            @Override
            public Parser<MigrationInfo> getParserForType() {
                return MigrationInfo.PARSER;
            }

            @Override
            public MigrationInfo getDefaultInstanceForType() {
                return MigrationInfo.DEFAULT_INSTANCE;
            }

            static {
                DEFAULT_INSTANCE = new MigrationInfo();
                PARSER = new AbstractParser<MigrationInfo>() {
                    @Override
                    public MigrationInfo parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                        return new MigrationInfo(codedInputStream, extensionRegistryLite);
                    }
                };
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MigrationInfoOrBuilder
            {
                public boolean isClientOneappEnabled_;
                public boolean isUserEligibleForOneappMigration_;
                public int currentMigrationStatus_;
                public int benefitsOffered_;

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return getMigrationInfoDescriptor();
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return getMigrationInfoDescriptor();
                }

                @Override
                public FieldAccessorTable internalGetFieldAccessorTable() {
                    return getMigrationInfoFieldAccessorTable().ensureFieldAccessorsInitialized(MigrationInfo.class, Builder.class);
                }

                public Builder() {
                    this.currentMigrationStatus_ = 0;
                    this.benefitsOffered_ = 0;
                    this.maybeForceBuilderInitialization();
                }

                public Builder(final BuilderParent parent) {
                    super(parent);
                    this.currentMigrationStatus_ = 0;
                    this.benefitsOffered_ = 0;
                    this.maybeForceBuilderInitialization();
                }

                public final void maybeForceBuilderInitialization() {
                    // No nested field builders to create eagerly.
                    if (MigrationInfo.alwaysUseFieldBuilders) {}
                }

                @Override
                public Builder clear() {
                    super.clear();
                    this.isClientOneappEnabled_ = false;
                    this.isUserEligibleForOneappMigration_ = false;
                    this.currentMigrationStatus_ = 0;
                    this.benefitsOffered_ = 0;
                    return this;
                }

                @Override
                public MigrationInfo getDefaultInstanceForType() {
                    return MigrationInfo.getDefaultInstance();
                }

                @Override
                public MigrationInfo build() {
                    final MigrationInfo buildPartial = this.buildPartial();
                    if (!buildPartial.isInitialized()) {
                        throw newUninitializedMessageException(buildPartial);
                    }
                    return buildPartial;
                }

                @Override
                public MigrationInfo buildPartial() {
                    final MigrationInfo migrationInfo = new MigrationInfo(this);
                    migrationInfo.isClientOneappEnabled_ = this.isClientOneappEnabled_;
                    migrationInfo.isUserEligibleForOneappMigration_ = this.isUserEligibleForOneappMigration_;
                    migrationInfo.currentMigrationStatus_ = this.currentMigrationStatus_;
                    migrationInfo.benefitsOffered_ = this.benefitsOffered_;
                    this.onBuilt();
                    return migrationInfo;
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                    return super.setField(field, value);
                }

                @Override
                public Builder clearField(final Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public Builder mergeFrom(final Message other) {
                    if (other instanceof MigrationInfo) {
                        return this.mergeFrom((MigrationInfo)other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public Builder mergeFrom(final MigrationInfo migrationInfo) {
                    if (migrationInfo == MigrationInfo.getDefaultInstance()) {
                        return this;
                    }
                    if (migrationInfo.getIsClientOneappEnabled()) {
                        this.setIsClientOneappEnabled(migrationInfo.getIsClientOneappEnabled());
                    }
                    if (migrationInfo.getIsUserEligibleForOneappMigration()) {
                        this.setIsUserEligibleForOneappMigration(migrationInfo.getIsUserEligibleForOneappMigration());
                    }
                    if (migrationInfo.currentMigrationStatus_ != 0) {
                        this.setCurrentMigrationStatusValue(migrationInfo.getCurrentMigrationStatusValue());
                    }
                    if (migrationInfo.benefitsOffered_ != 0) {
                        this.setBenefitsOfferedValue(migrationInfo.getBenefitsOfferedValue());
                    }
                    this.mergeUnknownFields(migrationInfo.unknownFields);
                    this.onChanged();
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                    MigrationInfo migrationInfo = null;
                    try {
                        migrationInfo = MigrationInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                    }
                    catch (InvalidProtocolBufferException e) {
                        migrationInfo = (MigrationInfo)e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                    finally {
                        if (migrationInfo != null) {
                            this.mergeFrom(migrationInfo);
                        }
                    }
                    return this;
                }

                @Override
                public boolean getIsClientOneappEnabled() {
                    return this.isClientOneappEnabled_;
                }

                public Builder setIsClientOneappEnabled(final boolean isClientOneappEnabled) {
                    this.isClientOneappEnabled_ = isClientOneappEnabled;
                    this.onChanged();
                    return this;
                }

                public Builder clearIsClientOneappEnabled() {
                    this.isClientOneappEnabled_ = false;
                    this.onChanged();
                    return this;
                }

                @Override
                public boolean getIsUserEligibleForOneappMigration() {
                    return this.isUserEligibleForOneappMigration_;
                }

                public Builder setIsUserEligibleForOneappMigration(final boolean isUserEligibleForOneappMigration) {
                    this.isUserEligibleForOneappMigration_ = isUserEligibleForOneappMigration;
                    this.onChanged();
                    return this;
                }

                public Builder clearIsUserEligibleForOneappMigration() {
                    this.isUserEligibleForOneappMigration_ = false;
                    this.onChanged();
                    return this;
                }

                @Override
                public int getCurrentMigrationStatusValue() {
                    return this.currentMigrationStatus_;
                }

                public Builder setCurrentMigrationStatusValue(final int currentMigrationStatusValue) {
                    this.currentMigrationStatus_ = currentMigrationStatusValue;
                    this.onChanged();
                    return this;
                }

                @Override
                public MigrationStatusOuterClass.MigrationStatus.Values getCurrentMigrationStatus() {
                    final MigrationStatusOuterClass.MigrationStatus.Values value = MigrationStatusOuterClass.MigrationStatus.Values.valueOf(this.currentMigrationStatus_);
                    return (value == null) ? MigrationStatusOuterClass.MigrationStatus.Values.UNRECOGNIZED : value;
                }

                public Builder setCurrentMigrationStatus(final MigrationStatusOuterClass.MigrationStatus.Values currentMigrationStatus) {
                    if (currentMigrationStatus == null) {
                        throw new NullPointerException();
                    }
                    this.currentMigrationStatus_ = currentMigrationStatus.getNumber();
                    this.onChanged();
                    return this;
                }

                public Builder clearCurrentMigrationStatus() {
                    this.currentMigrationStatus_ = 0;
                    this.onChanged();
                    return this;
                }

                @Override
                public int getBenefitsOfferedValue() {
                    return this.benefitsOffered_;
                }

                public Builder setBenefitsOfferedValue(final int benefitsOfferedValue) {
                    this.benefitsOffered_ = benefitsOfferedValue;
                    this.onChanged();
                    return this;
                }

                @Override
                public BenefitsOffered.Values getBenefitsOffered() {
                    final BenefitsOffered.Values value = BenefitsOffered.Values.valueOf(this.benefitsOffered_);
                    return (value == null) ? BenefitsOffered.Values.UNRECOGNIZED : value;
                }

                public Builder setBenefitsOffered(final BenefitsOffered.Values benefitsOffered) {
                    if (benefitsOffered == null) {
                        throw new NullPointerException();
                    }
                    this.benefitsOffered_ = benefitsOffered.getNumber();
                    this.onChanged();
                    return this;
                }

                public Builder clearBenefitsOffered() {
                    this.benefitsOffered_ = 0;
                    this.onChanged();
                    return this;
                }

                @Override
                public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
            }
        }

        public static final class BenefitsOffered extends GeneratedMessageV3 implements BenefitsOfferedOrBuilder
        {
            private static final long serialVersionUID = 0L;
            public byte memoizedIsInitialized;
            public static final BenefitsOffered DEFAULT_INSTANCE;
            public static final Parser<BenefitsOffered> PARSER;

            public BenefitsOffered(final GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }

            public BenefitsOffered() {
                this.memoizedIsInitialized = -1;
            }

            public BenefitsOffered(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            default: {
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                }
                catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                }
                catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
                finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return getBenefitsOfferedDescriptor();
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return getBenefitsOfferedFieldAccessorTable().ensureFieldAccessorsInitialized(BenefitsOffered.class, Builder.class);
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter parameter) {
                return new BenefitsOffered();
            }

            @Override
            public final boolean isInitialized() {
                final byte memoizedIsInitialized = this.memoizedIsInitialized;
                if (memoizedIsInitialized == 1) {
                    return true;
                }
                if (memoizedIsInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(final CodedOutputStream output) throws IOException {
                this.unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                final int memoizedSize = this.memoizedSize;
                if (memoizedSize != -1) {
                    return memoizedSize;
                }
                return this.memoizedSize = this.unknownFields.getSerializedSize();
            }

            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof BenefitsOffered)) {
                    return super.equals(obj);
                }
                return this.unknownFields.equals(((BenefitsOffered)obj).unknownFields);
            }

            @Override
            public int hashCode() {
                final int memoizedHashCode = this.memoizedHashCode;
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                return this.memoizedHashCode = 29 * (779 + getDescriptor().hashCode()) + this.unknownFields.hashCode();
            }

            public static BenefitsOffered parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return BenefitsOffered.PARSER.parseFrom(byteBuffer);
            }

            public static BenefitsOffered parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return BenefitsOffered.PARSER.parseFrom(byteBuffer, extensionRegistryLite);
            }

            public static BenefitsOffered parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
                return BenefitsOffered.PARSER.parseFrom(byteString);
            }

            public static BenefitsOffered parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return BenefitsOffered.PARSER.parseFrom(byteString, extensionRegistryLite);
            }

            public static BenefitsOffered parseFrom(final byte[] array) throws InvalidProtocolBufferException {
                return BenefitsOffered.PARSER.parseFrom(array);
            }

            public static BenefitsOffered parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return BenefitsOffered.PARSER.parseFrom(array, extensionRegistryLite);
            }

            public static BenefitsOffered parseFrom(final InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(BenefitsOffered.PARSER, inputStream);
            }

            public static BenefitsOffered parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseWithIOException(BenefitsOffered.PARSER, inputStream, extensionRegistryLite);
            }

            public static BenefitsOffered parseDelimitedFrom(final InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(BenefitsOffered.PARSER, inputStream);
            }

            public static BenefitsOffered parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(BenefitsOffered.PARSER, inputStream, extensionRegistryLite);
            }

            public static BenefitsOffered parseFrom(final CodedInputStream codedInputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(BenefitsOffered.PARSER, codedInputStream);
            }

            public static BenefitsOffered parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseWithIOException(BenefitsOffered.PARSER, codedInputStream, extensionRegistryLite);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                return BenefitsOffered.DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(final BenefitsOffered benefitsOffered) {
                return BenefitsOffered.DEFAULT_INSTANCE.toBuilder().mergeFrom(benefitsOffered);
            }

            @Override
            public Builder toBuilder() {
                return (this == BenefitsOffered.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType(final BuilderParent builderParent) {
                return new Builder(builderParent);
            }

            public static BenefitsOffered getDefaultInstance() {
                return BenefitsOffered.DEFAULT_INSTANCE;
            }

            public static Parser<BenefitsOffered> parser() {
                return BenefitsOffered.PARSER;
            }

            @Override
            public Parser<BenefitsOffered> getParserForType() {
                return BenefitsOffered.PARSER;
            }

            @Override
            public BenefitsOffered getDefaultInstanceForType() {
                return BenefitsOffered.DEFAULT_INSTANCE;
            }

            static {
                DEFAULT_INSTANCE = new BenefitsOffered();
                PARSER = new AbstractParser<BenefitsOffered>() {
                    @Override
                    public BenefitsOffered parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                        return new BenefitsOffered(codedInputStream, extensionRegistryLite);
                    }
                };
            }

            public enum Values implements ProtocolMessageEnum
            {
                UNKNOWN(0), 
                CCM(1), 
                CCM_MYSTRENGTH_2_3(2), 
                MYSTRENGTH_2_3(3), 
                UNRECOGNIZED(-1);

                public static final int UNKNOWN_VALUE = 0;
                public static final int CCM_VALUE = 1;
                public static final int CCM_MYSTRENGTH_2_3_VALUE = 2;
                public static final int MYSTRENGTH_2_3_VALUE = 3;
                private static final Internal.EnumLiteMap<Values> internalValueMap;
                private static final Values[] VALUES;
                private final int value;

                @Override
                public final int getNumber() {
                    if (this == Values.UNRECOGNIZED) {
                        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                    }
                    return this.value;
                }

                @Deprecated
                public static Values valueOf(final int value) {
                    return forNumber(value);
                }

                public static Values forNumber(final int n) {
                    switch (n) {
                        case 0: {
                            return Values.UNKNOWN;
                        }
                        case 1: {
                            return Values.CCM;
                        }
                        case 2: {
                            return Values.CCM_MYSTRENGTH_2_3;
                        }
                        case 3: {
                            return Values.MYSTRENGTH_2_3;
                        }
                        default: {
                            return null;
                        }
                    }
                }

                public static Internal.EnumLiteMap<Values> internalGetValueMap() {
                    return Values.internalValueMap;
                }

                public static final Descriptors.EnumDescriptor getDescriptor() {
                    return BenefitsOffered.getDescriptor().getEnumTypes().get(0);
                }

                @Override
                public final Descriptors.EnumDescriptor getDescriptorForType() {
                    return getDescriptor();
                }

                public static Values valueOf(final Descriptors.EnumValueDescriptor enumValueDescriptor) {
                    if (enumValueDescriptor.getType() != getDescriptor()) {
                        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                    }
                    if (enumValueDescriptor.getIndex() == -1) {
                        return Values.UNRECOGNIZED;
                    }
                    return Values.VALUES[enumValueDescriptor.getIndex()];
                }

                @Override
                public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                    return getDescriptor().getValues().get(this.ordinal());
                }

                private Values(final int value) {
                    this.value = value;
                }

                static {
                    internalValueMap = new Internal.EnumLiteMap<Values>() {
                        @Override
                        public Values findValueByNumber(final int n) {
                            return Values.forNumber(n);
                        }
                    };
                    VALUES = values();
                }
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BenefitsOfferedOrBuilder
            {
                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return getDescriptor();
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return getBenefitsOfferedDescriptor();
                }

                @Override
                public FieldAccessorTable internalGetFieldAccessorTable() {
                    return getBenefitsOfferedFieldAccessorTable().ensureFieldAccessorsInitialized(BenefitsOffered.class, Builder.class);
                }

                public Builder() {
                    this.maybeForceBuilderInitialization();
                }

                public Builder(final BuilderParent parent) {
                    super(parent);
                    this.maybeForceBuilderInitialization();
                }

                public final void maybeForceBuilderInitialization() {
                    // No nested field builders to create eagerly.
                    if (BenefitsOffered.alwaysUseFieldBuilders) {}
                }

                @Override
                public Builder clear() {
                    super.clear();
                    return this;
                }

                @Override
                public BenefitsOffered getDefaultInstanceForType() {
                    return BenefitsOffered.getDefaultInstance();
                }

                @Override
                public BenefitsOffered build() {
                    final BenefitsOffered buildPartial = this.buildPartial();
                    if (!buildPartial.isInitialized()) {
                        throw newUninitializedMessageException(buildPartial);
                    }
                    return buildPartial;
                }

                @Override
                public BenefitsOffered buildPartial() {
                    final BenefitsOffered benefitsOffered = new BenefitsOffered(this);
                    this.onBuilt();
                    return benefitsOffered;
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                    return super.setField(field, value);
                }

                @Override
                public Builder clearField(final Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public Builder mergeFrom(final Message other) {
                    if (other instanceof BenefitsOffered) {
                        return this.mergeFrom((BenefitsOffered)other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public Builder mergeFrom(final BenefitsOffered benefitsOffered) {
                    if (benefitsOffered == BenefitsOffered.getDefaultInstance()) {
                        return this;
                    }
                    this.mergeUnknownFields(benefitsOffered.unknownFields);
                    this.onChanged();
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                    BenefitsOffered benefitsOffered = null;
                    try {
                        benefitsOffered = BenefitsOffered.PARSER.parsePartialFrom(input, extensionRegistry);
                    }
                    catch (InvalidProtocolBufferException e) {
                        benefitsOffered = (BenefitsOffered)e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                    finally {
                        if (benefitsOffered != null) {
                            this.mergeFrom(benefitsOffered);
                        }
                    }
                    return this;
                }

                @Override
                public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
            }
        }

        public interface BenefitsOfferedOrBuilder extends MessageOrBuilder
        {
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GetOneAppMigrationInfoResponseOrBuilder
        {
            public int responseCase_;
            public Object response_;
            public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
            public SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;
            public SingleFieldBuilderV3<MigrationInfo, MigrationInfo.Builder, MigrationInfoOrBuilder> migrationInfoBuilder_;
            public SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder_;

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return getResponseDescriptor();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return getResponseDescriptor();
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(GetOneAppMigrationInfoResponse.class, Builder.class);
            }

            public Builder() {
                this.responseCase_ = 0;
                this.maybeForceBuilderInitialization();
            }

            public Builder(final BuilderParent parent) {
                super(parent);
                this.responseCase_ = 0;
                this.maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                // Field builders are created lazily on first use.
                if (GetOneAppMigrationInfoResponse.alwaysUseFieldBuilders) {}
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.protocolVersionBuilder_ == null) {
                    this.protocolVersion_ = null;
                }
                else {
                    this.protocolVersion_ = null;
                    this.protocolVersionBuilder_ = null;
                }
                if (this.migrationInfoBuilder_ != null) {
                    this.migrationInfoBuilder_.clear();
                }
                if (this.badRequestBuilder_ != null) {
                    this.badRequestBuilder_.clear();
                }
                this.responseCase_ = 0;
                this.response_ = null;
                return this;
            }

            @Override
            public GetOneAppMigrationInfoResponse getDefaultInstanceForType() {
                return GetOneAppMigrationInfoResponse.getDefaultInstance();
            }

            @Override
            public GetOneAppMigrationInfoResponse build() {
                final GetOneAppMigrationInfoResponse buildPartial = this.buildPartial();
                if (!buildPartial.isInitialized()) {
                    throw newUninitializedMessageException(buildPartial);
                }
                return buildPartial;
            }

            @Override
            public GetOneAppMigrationInfoResponse buildPartial() {
                final GetOneAppMigrationInfoResponse getOneAppMigrationInfoResponse = new GetOneAppMigrationInfoResponse(this);
                if (this.protocolVersionBuilder_ == null) {
                    getOneAppMigrationInfoResponse.protocolVersion_ = this.protocolVersion_;
                }
                else {
                    getOneAppMigrationInfoResponse.protocolVersion_ = this.protocolVersionBuilder_.build();
                }
                if (this.responseCase_ == 2) {
                    if (this.migrationInfoBuilder_ == null) {
                        getOneAppMigrationInfoResponse.response_ = this.response_;
                    }
                    else {
                        getOneAppMigrationInfoResponse.response_ = this.migrationInfoBuilder_.build();
                    }
                }
                if (this.responseCase_ == 3) {
                    if (this.badRequestBuilder_ == null) {
                        getOneAppMigrationInfoResponse.response_ = this.response_;
                    }
                    else {
                        getOneAppMigrationInfoResponse.response_ = this.badRequestBuilder_.build();
                    }
                }
                getOneAppMigrationInfoResponse.responseCase_ = this.responseCase_;
                this.onBuilt();
                return getOneAppMigrationInfoResponse;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof GetOneAppMigrationInfoResponse) {
                    return this.mergeFrom((GetOneAppMigrationInfoResponse)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(final GetOneAppMigrationInfoResponse getOneAppMigrationInfoResponse) {
                if (getOneAppMigrationInfoResponse == GetOneAppMigrationInfoResponse.getDefaultInstance()) {
                    return this;
                }
                if (getOneAppMigrationInfoResponse.hasProtocolVersion()) {
                    this.mergeProtocolVersion(getOneAppMigrationInfoResponse.getProtocolVersion());
                }
                switch (getOneAppMigrationInfoResponse.getResponseCase()) {
                    case MIGRATION_INFO: {
                        this.mergeMigrationInfo(getOneAppMigrationInfoResponse.getMigrationInfo());
                        break;
                    }
                    case BAD_REQUEST: {
                        this.mergeBadRequest(getOneAppMigrationInfoResponse.getBadRequest());
                        break;
                    }
                    default: {
                        break;
                    }
                }
                this.mergeUnknownFields(getOneAppMigrationInfoResponse.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                GetOneAppMigrationInfoResponse getOneAppMigrationInfoResponse = null;
                try {
                    getOneAppMigrationInfoResponse = GetOneAppMigrationInfoResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    getOneAppMigrationInfoResponse = (GetOneAppMigrationInfoResponse)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (getOneAppMigrationInfoResponse != null) {
                        this.mergeFrom(getOneAppMigrationInfoResponse);
                    }
                }
                return this;
            }

            @Override
            public ResponseCase getResponseCase() {
                return ResponseCase.forNumber(this.responseCase_);
            }

            public Builder clearResponse() {
                this.responseCase_ = 0;
                this.response_ = null;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasProtocolVersion() {
                return this.protocolVersionBuilder_ != null || this.protocolVersion_ != null;
            }

            @Override
            public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
                if (this.protocolVersionBuilder_ == null) {
                    return (this.protocolVersion_ == null) ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : this.protocolVersion_;
                }
                return this.protocolVersionBuilder_.getMessage();
            }

            public Builder setProtocolVersion(final ProtocolVersionOuterClass.ProtocolVersion protocolVersion) {
                if (this.protocolVersionBuilder_ == null) {
                    if (protocolVersion == null) {
                        throw new NullPointerException();
                    }
                    this.protocolVersion_ = protocolVersion;
                    this.onChanged();
                }
                else {
                    this.protocolVersionBuilder_.setMessage(protocolVersion);
                }
                return this;
            }

            public Builder setProtocolVersion(final ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
                if (this.protocolVersionBuilder_ == null) {
                    this.protocolVersion_ = builderForValue.build();
                    this.onChanged();
                }
                else {
                    this.protocolVersionBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeProtocolVersion(final ProtocolVersionOuterClass.ProtocolVersion value) {
                if (this.protocolVersionBuilder_ == null) {
                    if (this.protocolVersion_ != null) {
                        this.protocolVersion_ = ProtocolVersionOuterClass.ProtocolVersion.newBuilder(this.protocolVersion_).mergeFrom(value).buildPartial();
                    }
                    else {
                        this.protocolVersion_ = value;
                    }
                    this.onChanged();
                }
                else {
                    this.protocolVersionBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearProtocolVersion() {
                if (this.protocolVersionBuilder_ == null) {
                    this.protocolVersion_ = null;
                    this.onChanged();
                }
                else {
                    this.protocolVersion_ = null;
                    this.protocolVersionBuilder_ = null;
                }
                return this;
            }

            public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {
                this.onChanged();
                return this.getProtocolVersionFieldBuilder().getBuilder();
            }

            @Override
            public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
                if (this.protocolVersionBuilder_ != null) {
                    return this.protocolVersionBuilder_.getMessageOrBuilder();
                }
                return (this.protocolVersion_ == null) ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : this.protocolVersion_;
            }

            public final SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> getProtocolVersionFieldBuilder() {
                if (this.protocolVersionBuilder_ == null) {
                    this.protocolVersionBuilder_ = new SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(this.getProtocolVersion(), this.getParentForChildren(), this.isClean());
                    this.protocolVersion_ = null;
                }
                return this.protocolVersionBuilder_;
            }

            @Override
            public boolean hasMigrationInfo() {
                return this.responseCase_ == 2;
            }

            @Override
            public MigrationInfo getMigrationInfo() {
                if (this.migrationInfoBuilder_ == null) {
                    if (this.responseCase_ == 2) {
                        return (MigrationInfo)this.response_;
                    }
                    return MigrationInfo.getDefaultInstance();
                }
                else {
                    if (this.responseCase_ == 2) {
                        return this.migrationInfoBuilder_.getMessage();
                    }
                    return MigrationInfo.getDefaultInstance();
                }
            }

            public Builder setMigrationInfo(final MigrationInfo migrationInfo) {
                if (this.migrationInfoBuilder_ == null) {
                    if (migrationInfo == null) {
                        throw new NullPointerException();
                    }
                    this.response_ = migrationInfo;
                    this.onChanged();
                }
                else {
                    this.migrationInfoBuilder_.setMessage(migrationInfo);
                }
                this.responseCase_ = 2;
                return this;
            }

            public Builder setMigrationInfo(final MigrationInfo.Builder builderForValue) {
                if (this.migrationInfoBuilder_ == null) {
                    this.response_ = builderForValue.build();
                    this.onChanged();
                }
                else {
                    this.migrationInfoBuilder_.setMessage(builderForValue.build());
                }
                this.responseCase_ = 2;
                return this;
            }

            public Builder mergeMigrationInfo(final MigrationInfo value) {
                if (this.migrationInfoBuilder_ == null) {
                    if (this.responseCase_ == 2 && this.response_ != MigrationInfo.getDefaultInstance()) {
                        this.response_ = MigrationInfo.newBuilder((MigrationInfo)this.response_).mergeFrom(value).buildPartial();
                    }
                    else {
                        this.response_ = value;
                    }
                    this.onChanged();
                }
                else {
                    if (this.responseCase_ == 2) {
                        this.migrationInfoBuilder_.mergeFrom(value);
                    }
                    else {
                        this.migrationInfoBuilder_.setMessage(value);
                    }
                }
                this.responseCase_ = 2;
                return this;
            }

            public Builder clearMigrationInfo() {
                if (this.migrationInfoBuilder_ == null) {
                    if (this.responseCase_ == 2) {
                        this.responseCase_ = 0;
                        this.response_ = null;
                        this.onChanged();
                    }
                }
                else {
                    if (this.responseCase_ == 2) {
                        this.responseCase_ = 0;
                        this.response_ = null;
                    }
                    this.migrationInfoBuilder_.clear();
                }
                return this;
            }

            public MigrationInfo.Builder getMigrationInfoBuilder() {
                return this.getMigrationInfoFieldBuilder().getBuilder();
            }

            @Override
            public MigrationInfoOrBuilder getMigrationInfoOrBuilder() {
                if (this.responseCase_ == 2 && this.migrationInfoBuilder_ != null) {
                    return this.migrationInfoBuilder_.getMessageOrBuilder();
                }
                if (this.responseCase_ == 2) {
                    return (MigrationInfo)this.response_;
                }
                return MigrationInfo.getDefaultInstance();
            }

            public final SingleFieldBuilderV3<MigrationInfo, MigrationInfo.Builder, MigrationInfoOrBuilder> getMigrationInfoFieldBuilder() {
                if (this.migrationInfoBuilder_ == null) {
                    if (this.responseCase_ != 2) {
                        this.response_ = MigrationInfo.getDefaultInstance();
                    }
                    this.migrationInfoBuilder_ = new SingleFieldBuilderV3<MigrationInfo, MigrationInfo.Builder, MigrationInfoOrBuilder>((MigrationInfo)this.response_, this.getParentForChildren(), this.isClean());
                    this.response_ = null;
                }
                this.responseCase_ = 2;
                this.onChanged();
                return this.migrationInfoBuilder_;
            }

            @Override
            public boolean hasBadRequest() {
                return this.responseCase_ == 3;
            }

            @Override
            public ErrorMessageOuterClass.BadRequest getBadRequest() {
                if (this.badRequestBuilder_ == null) {
                    if (this.responseCase_ == 3) {
                        return (ErrorMessageOuterClass.BadRequest)this.response_;
                    }
                    return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
                }
                else {
                    if (this.responseCase_ == 3) {
                        return this.badRequestBuilder_.getMessage();
                    }
                    return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
                }
            }

            public Builder setBadRequest(final ErrorMessageOuterClass.BadRequest badRequest) {
                if (this.badRequestBuilder_ == null) {
                    if (badRequest == null) {
                        throw new NullPointerException();
                    }
                    this.response_ = badRequest;
                    this.onChanged();
                }
                else {
                    this.badRequestBuilder_.setMessage(badRequest);
                }
                this.responseCase_ = 3;
                return this;
            }

            public Builder setBadRequest(final ErrorMessageOuterClass.BadRequest.Builder builderForValue) {
                if (this.badRequestBuilder_ == null) {
                    this.response_ = builderForValue.build();
                    this.onChanged();
                }
                else {
                    this.badRequestBuilder_.setMessage(builderForValue.build());
                }
                this.responseCase_ = 3;
                return this;
            }

            public Builder mergeBadRequest(final ErrorMessageOuterClass.BadRequest value) {
                if (this.badRequestBuilder_ == null) {
                    if (this.responseCase_ == 3 && this.response_ != ErrorMessageOuterClass.BadRequest.getDefaultInstance()) {
                        this.response_ = BadRequestMerger.merge((ErrorMessageOuterClass.BadRequest)this.response_, value);
                    }
                    else {
                        this.response_ = value;
                    }
                    this.onChanged();
                }
                else {
                    if (this.responseCase_ == 3) {
                        this.badRequestBuilder_.mergeFrom(value);
                    }
                    else {
                        this.badRequestBuilder_.setMessage(value);
                    }
                }
                this.responseCase_ = 3;
                return this;
            }

            public Builder clearBadRequest() {
                if (this.badRequestBuilder_ == null) {
                    if (this.responseCase_ == 3) {
                        this.responseCase_ = 0;
                        this.response_ = null;
                        this.onChanged();
                    }
                }
                else {
                    if (this.responseCase_ == 3) {
                        this.responseCase_ = 0;
                        this.response_ = null;
                    }
                    this.badRequestBuilder_.clear();
                }
                return this;
            }

            public ErrorMessageOuterClass.BadRequest.Builder getBadRequestBuilder() {
                return this.getBadRequestFieldBuilder().getBuilder();
            }

            @Override
            public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
                if (this.responseCase_ == 3 && this.badRequestBuilder_ != null) {
                    return this.badRequestBuilder_.getMessageOrBuilder();
                }
                if (this.responseCase_ == 3) {
                    return (ErrorMessageOuterClass.BadRequest)this.response_;
                }
                return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
            }

            public final SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> getBadRequestFieldBuilder() {
                if (this.badRequestBuilder_ == null) {
                    if (this.responseCase_ != 3) {
                        this.response_ = ErrorMessageOuterClass.BadRequest.getDefaultInstance();
                    }
                    this.badRequestBuilder_ = new SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder>((ErrorMessageOuterClass.BadRequest)this.response_, this.getParentForChildren(), this.isClean());
                    this.response_ = null;
                }
                this.responseCase_ = 3;
                this.onChanged();
                return this.badRequestBuilder_;
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public enum ResponseCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum
        {
            MIGRATION_INFO(2), 
            BAD_REQUEST(3), 
            RESPONSE_NOT_SET(0);

            private final int value;

            @Deprecated
            public static ResponseCase valueOf(final int value) {
                return forNumber(value);
            }

            public static ResponseCase forNumber(final int n) {
                switch (n) {
                    case 2: {
                        return ResponseCase.MIGRATION_INFO;
                    }
                    case 3: {
                        return ResponseCase.BAD_REQUEST;
                    }
                    case 0: {
                        return ResponseCase.RESPONSE_NOT_SET;
                    }
                    default: {
                        return null;
                    }
                }
            }

            @Override
            public int getNumber() {
                return this.value;
            }

            private ResponseCase(final int value) {
                this.value = value;
            }
        }

        public interface MigrationInfoOrBuilder extends MessageOrBuilder
        {
            boolean getIsClientOneappEnabled();

            boolean getIsUserEligibleForOneappMigration();

            int getCurrentMigrationStatusValue();

            MigrationStatusOuterClass.MigrationStatus.Values getCurrentMigrationStatus();

            int getBenefitsOfferedValue();

            BenefitsOffered.Values getBenefitsOffered();
        }
    }

    public interface GetOneAppMigrationInfoResponseOrBuilder extends MessageOrBuilder
    {
        boolean hasProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        boolean hasMigrationInfo();

        GetOneAppMigrationInfoResponse.MigrationInfo getMigrationInfo();

        GetOneAppMigrationInfoResponse.MigrationInfoOrBuilder getMigrationInfoOrBuilder();

        boolean hasBadRequest();

        ErrorMessageOuterClass.BadRequest getBadRequest();

        ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

        GetOneAppMigrationInfoResponse.ResponseCase getResponseCase();
    }

    public static final class GetOneAppMigrationInfoRequest extends GeneratedMessageV3 implements GetOneAppMigrationInfoRequestOrBuilder
    {
        private static final long serialVersionUID = 0L;
        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
        public static final int NAME_FIELD_NUMBER = 2;
        public volatile Object name_;
        public byte memoizedIsInitialized;
        public static final GetOneAppMigrationInfoRequest DEFAULT_INSTANCE;
        public static final Parser<GetOneAppMigrationInfoRequest> PARSER;

        public GetOneAppMigrationInfoRequest(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public GetOneAppMigrationInfoRequest() {
            this.memoizedIsInitialized = -1;
            this.name_ = "";
        }

        public GetOneAppMigrationInfoRequest(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            ProtocolVersionOuterClass.ProtocolVersion.Builder builder = null;
                            if (this.protocolVersion_ != null) {
                                builder = this.protocolVersion_.toBuilder();
                            }
                            this.protocolVersion_ = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.protocolVersion_);
                                this.protocolVersion_ = builder.buildPartial();
                                break;
                            }
                            break;
                        }
                        case 18: {
                            this.name_ = input.readStringRequireUtf8();
                            break;
                        }
                        default: {
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return getRequestDescriptor();
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(GetOneAppMigrationInfoRequest.class, Builder.class);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new GetOneAppMigrationInfoRequest();
        }

        @Override
        public boolean hasProtocolVersion() {
            return this.protocolVersion_ != null;
        }

        @Override
        public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
            return (this.protocolVersion_ == null) ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : this.protocolVersion_;
        }

        @Override
        public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            return this.getProtocolVersion();
        }

        @Override
        public String getName() {
            final Object name = this.name_;
            if (name instanceof String) {
                return (String)name;
            }
            final String stringUtf8 = ((ByteString)name).toStringUtf8();
            this.name_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getNameBytes() {
            final Object name = this.name_;
            if (name instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)name);
                this.name_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)name;
        }

        @Override
        public final boolean isInitialized() {
            final byte memoizedIsInitialized = this.memoizedIsInitialized;
            if (memoizedIsInitialized == 1) {
                return true;
            }
            if (memoizedIsInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            if (this.protocolVersion_ != null) {
                output.writeMessage(1, this.getProtocolVersion());
            }
            if (!this.getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.name_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            memoizedSize = 0;
            if (this.protocolVersion_ != null) {
                memoizedSize += CodedOutputStream.computeMessageSize(1, this.getProtocolVersion());
            }
            if (!this.getNameBytes().isEmpty()) {
                memoizedSize += GeneratedMessageV3.computeStringSize(2, this.name_);
            }
            return this.memoizedSize = memoizedSize + this.unknownFields.getSerializedSize();
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetOneAppMigrationInfoRequest)) {
                return super.equals(obj);
            }
            final GetOneAppMigrationInfoRequest getOneAppMigrationInfoRequest = (GetOneAppMigrationInfoRequest)obj;
            if (this.hasProtocolVersion() != getOneAppMigrationInfoRequest.hasProtocolVersion()) {
                return false;
            }
            if (this.hasProtocolVersion() && !this.getProtocolVersion().equals(getOneAppMigrationInfoRequest.getProtocolVersion())) {
                return false;
            }
            return this.getName().equals(getOneAppMigrationInfoRequest.getName()) && this.unknownFields.equals(getOneAppMigrationInfoRequest.unknownFields);
        }

        @Override
        public int hashCode() {
            final int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int n = 779 + getDescriptor().hashCode();
            if (this.hasProtocolVersion()) {
                n = (37 * n + 1) * 53 + this.getProtocolVersion().hashCode();
            }
            n = (37 * n + 2) * 53 + this.getName().hashCode();
            return this.memoizedHashCode = 29 * n + this.unknownFields.hashCode();
        }

        public static GetOneAppMigrationInfoRequest parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GetOneAppMigrationInfoRequest.PARSER.parseFrom(byteBuffer);
        }

        public static GetOneAppMigrationInfoRequest parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GetOneAppMigrationInfoRequest.PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static GetOneAppMigrationInfoRequest parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
            return GetOneAppMigrationInfoRequest.PARSER.parseFrom(byteString);
        }

        public static GetOneAppMigrationInfoRequest parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GetOneAppMigrationInfoRequest.PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static GetOneAppMigrationInfoRequest parseFrom(final byte[] array) throws InvalidProtocolBufferException {
            return GetOneAppMigrationInfoRequest.PARSER.parseFrom(array);
        }

        public static GetOneAppMigrationInfoRequest parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GetOneAppMigrationInfoRequest.PARSER.parseFrom(array, extensionRegistryLite);
        }

        public static GetOneAppMigrationInfoRequest parseFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GetOneAppMigrationInfoRequest.PARSER, inputStream);
        }

        public static GetOneAppMigrationInfoRequest parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GetOneAppMigrationInfoRequest.PARSER, inputStream, extensionRegistryLite);
        }

        public static GetOneAppMigrationInfoRequest parseDelimitedFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(GetOneAppMigrationInfoRequest.PARSER, inputStream);
        }

        public static GetOneAppMigrationInfoRequest parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(GetOneAppMigrationInfoRequest.PARSER, inputStream, extensionRegistryLite);
        }

        public static GetOneAppMigrationInfoRequest parseFrom(final CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GetOneAppMigrationInfoRequest.PARSER, codedInputStream);
        }

        public static GetOneAppMigrationInfoRequest parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(GetOneAppMigrationInfoRequest.PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return GetOneAppMigrationInfoRequest.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final GetOneAppMigrationInfoRequest getOneAppMigrationInfoRequest) {
            return GetOneAppMigrationInfoRequest.DEFAULT_INSTANCE.toBuilder().mergeFrom(getOneAppMigrationInfoRequest);
        }

        @Override
        public Builder toBuilder() {
            return (this == GetOneAppMigrationInfoRequest.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(final BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static GetOneAppMigrationInfoRequest getDefaultInstance() {
            return GetOneAppMigrationInfoRequest.DEFAULT_INSTANCE;
        }

        public static Parser<GetOneAppMigrationInfoRequest> parser() {
            return GetOneAppMigrationInfoRequest.PARSER;
        }

        @Override
        public Parser<GetOneAppMigrationInfoRequest> getParserForType() {
            return GetOneAppMigrationInfoRequest.PARSER;
        }

        @Override
        public GetOneAppMigrationInfoRequest getDefaultInstanceForType() {
            return GetOneAppMigrationInfoRequest.DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new GetOneAppMigrationInfoRequest();
            PARSER = new AbstractParser<GetOneAppMigrationInfoRequest>() {
                @Override
                public GetOneAppMigrationInfoRequest parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new GetOneAppMigrationInfoRequest(codedInputStream, extensionRegistryLite);
                }
            };
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GetOneAppMigrationInfoRequestOrBuilder
        {
            public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
            public SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;
            public Object name_;

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return getRequestDescriptor();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return getRequestDescriptor();
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(GetOneAppMigrationInfoRequest.class, Builder.class);
            }

            public Builder() {
                this.name_ = "";
                this.maybeForceBuilderInitialization();
            }

            public Builder(final BuilderParent parent) {
                super(parent);
                this.name_ = "";
                this.maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                // Field builders are created lazily on first use.
                if (GetOneAppMigrationInfoRequest.alwaysUseFieldBuilders) {}
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.protocolVersionBuilder_ == null) {
                    this.protocolVersion_ = null;
                }
                else {
                    this.protocolVersion_ = null;
                    this.protocolVersionBuilder_ = null;
                }
                this.name_ = "";
                return this;
            }

            @Override
            public GetOneAppMigrationInfoRequest getDefaultInstanceForType() {
                return GetOneAppMigrationInfoRequest.getDefaultInstance();
            }

            @Override
            public GetOneAppMigrationInfoRequest build() {
                final GetOneAppMigrationInfoRequest buildPartial = this.buildPartial();
                if (!buildPartial.isInitialized()) {
                    throw newUninitializedMessageException(buildPartial);
                }
                return buildPartial;
            }

            @Override
            public GetOneAppMigrationInfoRequest buildPartial() {
                final GetOneAppMigrationInfoRequest getOneAppMigrationInfoRequest = new GetOneAppMigrationInfoRequest(this);
                if (this.protocolVersionBuilder_ == null) {
                    getOneAppMigrationInfoRequest.protocolVersion_ = this.protocolVersion_;
                }
                else {
                    getOneAppMigrationInfoRequest.protocolVersion_ = this.protocolVersionBuilder_.build();
                }
                getOneAppMigrationInfoRequest.name_ = this.name_;
                this.onBuilt();
                return getOneAppMigrationInfoRequest;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof GetOneAppMigrationInfoRequest) {
                    return this.mergeFrom((GetOneAppMigrationInfoRequest)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(final GetOneAppMigrationInfoRequest getOneAppMigrationInfoRequest) {
                if (getOneAppMigrationInfoRequest == GetOneAppMigrationInfoRequest.getDefaultInstance()) {
                    return this;
                }
                if (getOneAppMigrationInfoRequest.hasProtocolVersion()) {
                    this.mergeProtocolVersion(getOneAppMigrationInfoRequest.getProtocolVersion());
                }
                if (!getOneAppMigrationInfoRequest.getName().isEmpty()) {
                    this.name_ = getOneAppMigrationInfoRequest.name_;
                    this.onChanged();
                }
                this.mergeUnknownFields(getOneAppMigrationInfoRequest.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                GetOneAppMigrationInfoRequest getOneAppMigrationInfoRequest = null;
                try {
                    getOneAppMigrationInfoRequest = GetOneAppMigrationInfoRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    getOneAppMigrationInfoRequest = (GetOneAppMigrationInfoRequest)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (getOneAppMigrationInfoRequest != null) {
                        this.mergeFrom(getOneAppMigrationInfoRequest);
                    }
                }
                return this;
            }

            @Override
            public boolean hasProtocolVersion() {
                return this.protocolVersionBuilder_ != null || this.protocolVersion_ != null;
            }

            @Override
            public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
                if (this.protocolVersionBuilder_ == null) {
                    return (this.protocolVersion_ == null) ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : this.protocolVersion_;
                }
                return this.protocolVersionBuilder_.getMessage();
            }

            public Builder setProtocolVersion(final ProtocolVersionOuterClass.ProtocolVersion protocolVersion) {
                if (this.protocolVersionBuilder_ == null) {
                    if (protocolVersion == null) {
                        throw new NullPointerException();
                    }
                    this.protocolVersion_ = protocolVersion;
                    this.onChanged();
                }
                else {
                    this.protocolVersionBuilder_.setMessage(protocolVersion);
                }
                return this;
            }

            public Builder setProtocolVersion(final ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
                if (this.protocolVersionBuilder_ == null) {
                    this.protocolVersion_ = builderForValue.build();
                    this.onChanged();
                }
                else {
                    this.protocolVersionBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeProtocolVersion(final ProtocolVersionOuterClass.ProtocolVersion value) {
                if (this.protocolVersionBuilder_ == null) {
                    if (this.protocolVersion_ != null) {
                        this.protocolVersion_ = ProtocolVersionOuterClass.ProtocolVersion.newBuilder(this.protocolVersion_).mergeFrom(value).buildPartial();
                    }
                    else {
                        this.protocolVersion_ = value;
                    }
                    this.onChanged();
                }
                else {
                    this.protocolVersionBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearProtocolVersion() {
                if (this.protocolVersionBuilder_ == null) {
                    this.protocolVersion_ = null;
                    this.onChanged();
                }
                else {
                    this.protocolVersion_ = null;
                    this.protocolVersionBuilder_ = null;
                }
                return this;
            }

            public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {
                this.onChanged();
                return this.getProtocolVersionFieldBuilder().getBuilder();
            }

            @Override
            public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
                if (this.protocolVersionBuilder_ != null) {
                    return this.protocolVersionBuilder_.getMessageOrBuilder();
                }
                return (this.protocolVersion_ == null) ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : this.protocolVersion_;
            }

            public final SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> getProtocolVersionFieldBuilder() {
                if (this.protocolVersionBuilder_ == null) {
                    this.protocolVersionBuilder_ = new SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(this.getProtocolVersion(), this.getParentForChildren(), this.isClean());
                    this.protocolVersion_ = null;
                }
                return this.protocolVersionBuilder_;
            }

            @Override
            public String getName() {
                final Object name_ = this.name_;
                if (!(name_ instanceof String)) {
                    final String stringUtf8 = ((ByteString)name_).toStringUtf8();
                    this.name_ = stringUtf8;
                    return stringUtf8;
                }
                return (String)name_;
            }

            @Override
            public ByteString getNameBytes() {
                final Object name_ = this.name_;
                if (name_ instanceof String) {
                    final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)name_);
                    this.name_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString)name_;
            }

            public Builder setName(final String name) {
                if (name == null) {
                    throw new NullPointerException();
                }
                this.name_ = name;
                this.onChanged();
                return this;
            }

            public Builder clearName() {
                this.name_ = GetOneAppMigrationInfoRequest.getDefaultInstance().getName();
                this.onChanged();
                return this;
            }

            public Builder setNameBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                GetOneAppMigrationInfoRequest.checkByteStringIsUtf8(value);
                this.name_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface GetOneAppMigrationInfoRequestOrBuilder extends MessageOrBuilder
    {
        boolean hasProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        String getName();

        ByteString getNameBytes();
    }
}
