package com.velvevia.protobuf.grpc.external.enrollment.transformations;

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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.authentication.Authentication;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.definition.UserProgressOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import protohashing.HashCombiner;
import protomerging.BadRequestMerger;
import protomerging.ProtocolVersionMerger;
import stringlisthelper.StringListSizer;
import stringlisthelper.StringListWriter;

public final class ActivateExperiment {

  public static Descriptors.FileDescriptor descriptorData = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
      "\nSlivongo/protobuf/grpc/external/enrollment/transformations/activate_experiment.proto\u0012>com.velvevia.protobuf.grpc.external.enrollment.transformations\u001a3livongo/protobuf/common/types/protocolVersion.proto\u001aDlivongo/protobuf/grpc/external/enrollment/common/error_message.proto\u001aHlivongo/protobuf/grpc/external/enrollment/definition/user_progress.proto\u001aMlivongo/protobuf/grpc/external/enrollment/authentication/authentication.proto\"\u00e4\u0002\n\u0019ActivateExperimentRequest\u0012M\n\u0010protocol_version\u0018\u0001 \u0001(\u000b23.com.velvevia.protobuf.common.types.ProtocolVersion\u0012`\n\faccess_token\u0018\u0002 \u0001(\u000b2J.com.velvevia.protobuf.grpc.external.enrollment.authentication.AccessToken\u0012\u0017\n\u000fexperiment_code\u0018\u0003 \u0001(\t\u0012}\n\rcontrol_group\u0018\u0004 \u0001(\u000e2f.com.velvevia.protobuf.grpc.external.enrollment.definition.UserProgress.ExperimentHistory.ControlGroup\"\u00f0\u0008\n\u001aActivateExperimentResponse\u0012M\n\u0010protocol_version\u0018\u0001 \u0001(\u000b23.com.velvevia.protobuf.common.types.ProtocolVersion\u0012\u0091\u0001\n\u0016active_experiment_info\u0018\u0002 \u0001(\u000b2o.com.velvevia.protobuf.grpc.external.enrollment.transformations.ActivateExperimentResponse.ActiveExperimentInfoH\0\u0012\u009f\u0001\n\u001econtrol_group_is_not_variation\u0018\u0003 \u0001(\u000b2u.com.velvevia.protobuf.grpc.external.enrollment.transformations.ActivateExperimentResponse.ControlGroupIsNotVariationH\0\u0012X\n\u000bbad_request\u0018\u0004 \u0001(\u000b2A.com.velvevia.protobuf.grpc.external.enrollment.common.BadRequestH\0\u001a\u00c8\u0003\n\u0014ActiveExperimentInfo\u0012\u00ad\u0001\n\u0012active_experiments\u0018\u0001 \u0001(\u000b2\u0090\u0001.com.velvevia.protobuf.grpc.external.enrollment.transformations.ActivateExperimentResponse.ActiveExperimentInfo.TransformationsForExperimentCode\u0012\u00be\u0001\n#activate_after_reg_code_experiments\u0018\u0002 \u0001(\u000b2\u0090\u0001.com.velvevia.protobuf.grpc.external.enrollment.transformations.ActivateExperimentResponse.ActiveExperimentInfo.TransformationsForExperimentCode\u001a?\n TransformationsForExperimentCode\u0012\u001b\n\u0013transformation_name\u0018\u0001 \u0003(\t\u001a\u009b\u0001\n\u001aControlGroupIsNotVariation\u0012}\n\rcontrol_group\u0018\u0001 \u0001(\u000e2f.com.velvevia.protobuf.grpc.external.enrollment.definition.UserProgress.ExperimentHistory.ControlGroupB\n\n\bresponseb\u0006proto3"
      }, new Descriptors.FileDescriptor[]{
      ProtocolVersionOuterClass.getDescriptor(),
      ErrorMessageOuterClass.getDescriptor(),
      UserProgressOuterClass.getDescriptor(),
      Authentication.getDescriptor(),
  });

  public static final Descriptors.Descriptor activateExperimentRequestDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable activateExperimentRequestFieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptorData;
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static Descriptors.Descriptor getActivateExperimentRequestDescriptor() {
    return activateExperimentRequestDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getActivateExperimentRequestFieldAccessorTable() {
    return activateExperimentRequestFieldAccessorTable;
  }

  static {
    activateExperimentRequestDescriptor = getDescriptor().getMessageTypes().get(0);
    activateExperimentRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        activateExperimentRequestDescriptor,
        new String[]{"ProtocolVersion", "AccessToken", "ExperimentCode", "ControlGroup",});
  }

  public static final class ActivateExperimentRequest extends GeneratedMessageV3 implements ActivateExperimentRequestOrBuilder {

    private static final long serialVersionUID = 0L;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 2;
    public Authentication.AccessToken accessToken;
    public static final int EXPERIMENT_CODE_FIELD_NUMBER = 3;
    public volatile Object experimentCodeRaw;
    public static final int CONTROL_GROUP_FIELD_NUMBER = 4;
    public int controlGroupValue;
    public byte memoizedIsInitialized = -1;

    public ActivateExperimentRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public ActivateExperimentRequest() {
      experimentCodeRaw = "";
      controlGroupValue = 0;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new ActivateExperimentRequest();
    }

    public ActivateExperimentRequest(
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
          int tag = input.readTag();

          switch (tag) {
            case 0:
              done = true;
              break;
            case 10:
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
            case 18:
              Authentication.AccessToken.Builder subBuilder2 = null;
              if (accessToken != null) {
                subBuilder2 = accessToken.toBuilder();
              }
              accessToken = input.readMessage(Authentication.AccessToken.parser(), extensionRegistry);
              if (subBuilder2 != null) {
                subBuilder2.mergeFrom(accessToken);
                accessToken = subBuilder2.buildPartial();
              }
              break;
            case 26:
              experimentCodeRaw = input.readStringRequireUtf8();
              break;
            case 32:
              int rawValue = input.readEnum();
              controlGroupValue = rawValue;
              break;
            default:
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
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

    public static final Descriptors.Descriptor getDescriptor() {
      return ActivateExperiment.getActivateExperimentRequestDescriptor();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ActivateExperiment.getActivateExperimentRequestFieldAccessorTable().ensureFieldAccessorsInitialized(
          ActivateExperimentRequest.class, ActivateExperimentRequest.Builder.class);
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

    public String getExperimentCode() {
      Object ref = experimentCodeRaw;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        experimentCodeRaw = s;
        return s;
      }
    }

    public ByteString getExperimentCodeBytes() {
      Object ref = experimentCodeRaw;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        experimentCodeRaw = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public int getControlGroupValue() {
      return controlGroupValue;
    }

    public UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup getControlGroup() {
      UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup result = UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup.valueOf(controlGroupValue);
      return result == null ? UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup.UNRECOGNIZED : result;
    }

    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (protocolVersion != null) {
        output.writeMessage(1, getProtocolVersion());
      }
      if (accessToken != null) {
        output.writeMessage(2, getAccessToken());
      }
      if (!getExperimentCodeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, experimentCodeRaw);
      }
      if (controlGroupValue != UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup.INVALID.getNumber()) {
        output.writeEnum(4, controlGroupValue);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (protocolVersion != null) {
        size += CodedOutputStream
            .computeMessageSize(1, getProtocolVersion());
      }
      if (accessToken != null) {
        size += CodedOutputStream
            .computeMessageSize(2, getAccessToken());
      }
      if (!getExperimentCodeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, experimentCodeRaw);
      }
      if (controlGroupValue != UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup.INVALID.getNumber()) {
        size += CodedOutputStream
            .computeEnumSize(4, controlGroupValue);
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
      if (!(obj instanceof ActivateExperimentRequest)) {
        return super.equals(obj);
      }
      ActivateExperimentRequest other = (ActivateExperimentRequest) obj;

      boolean result = true;
      result = result && (hasProtocolVersion() == other.hasProtocolVersion());
      if (hasProtocolVersion()) {
        result = result && getProtocolVersion()
            .equals(other.getProtocolVersion());
      }
      result = result && (hasAccessToken() == other.hasAccessToken());
      if (hasAccessToken()) {
        result = result && getAccessToken()
            .equals(other.getAccessToken());
      }
      result = result && getExperimentCode()
          .equals(other.getExperimentCode());
      result = result && controlGroupValue == other.controlGroupValue;
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = getDescriptor().hashCode() + 779;
      if (hasProtocolVersion()) {
        hash = HashCombiner.combine(hash, 37, 1, 53) + getProtocolVersion().hashCode();
      }
      if (hasAccessToken()) {
        hash = HashCombiner.combine(hash, 37, 2, 53) + getAccessToken().hashCode();
      }
      hash = HashCombiner.combine(hash, 37, 3, 53) + getExperimentCode().hashCode();
      hash = ((hash * 37 + 4) * 53) + controlGroupValue;
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ActivateExperimentRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ActivateExperimentRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ActivateExperimentRequest parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ActivateExperimentRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ActivateExperimentRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ActivateExperimentRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ActivateExperimentRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static ActivateExperimentRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ActivateExperimentRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static ActivateExperimentRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ActivateExperimentRequest parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static ActivateExperimentRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ActivateExperimentRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder()
          : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public ActivateExperimentRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final ActivateExperimentRequest DEFAULT_INSTANCE = new ActivateExperimentRequest();


    public static final com.google.protobuf.Parser<ActivateExperimentRequest>
        PARSER = new com.google.protobuf.AbstractParser<ActivateExperimentRequest>() {
      @Override
      public ActivateExperimentRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ActivateExperimentRequest(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<ActivateExperimentRequest> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<ActivateExperimentRequest> getParserForType() {
      return PARSER;
    }

    public static ActivateExperimentRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<ActivateExperimentRequest.Builder> implements ActivateExperimentRequestOrBuilder {

      public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
      public SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder;
      public Authentication.AccessToken accessToken;
      public SingleFieldBuilderV3<Authentication.AccessToken, Authentication.AccessToken.Builder, Authentication.AccessTokenOrBuilder> accessTokenBuilder;
      public Object experimentCodeRaw = "";
      public int controlGroupValue = 0;

      public static final Descriptors.Descriptor getDescriptor() {
        return ActivateExperiment.getActivateExperimentRequestDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ActivateExperiment.getActivateExperimentRequestFieldAccessorTable().ensureFieldAccessorsInitialized(
            ActivateExperimentRequest.class, ActivateExperimentRequest.Builder.class);
      }

      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Builder clear() {
        super.clear();
        if (protocolVersionBuilder == null) {
          protocolVersion = null;
        } else {
          protocolVersion = null;
          protocolVersionBuilder = null;
        }
        if (accessTokenBuilder == null) {
          accessToken = null;
        } else {
          accessToken = null;
          accessTokenBuilder = null;
        }
        experimentCodeRaw = "";

        controlGroupValue = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ActivateExperiment.getActivateExperimentRequestDescriptor();
      }

      @Override
      public ActivateExperimentRequest getDefaultInstanceForType() {
        return ActivateExperimentRequest.getDefaultInstance();
      }

      @Override
      public ActivateExperimentRequest build() {
        ActivateExperimentRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ActivateExperimentRequest buildPartial() {
        ActivateExperimentRequest result = new ActivateExperimentRequest(this);
        if (protocolVersionBuilder == null) {
          result.protocolVersion = protocolVersion;
        } else {
          result.protocolVersion = protocolVersionBuilder.build();
        }
        if (accessTokenBuilder == null) {
          result.accessToken = accessToken;
        } else {
          result.accessToken = accessTokenBuilder.build();
        }
        result.experimentCodeRaw = experimentCodeRaw;
        result.controlGroupValue = controlGroupValue;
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
          int index,
          Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof ActivateExperimentRequest) {
          return mergeFrom((ActivateExperimentRequest) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ActivateExperimentRequest other) {
        if (other == ActivateExperimentRequest.getDefaultInstance()) return this;
        if (other.hasProtocolVersion()) {
          mergeProtocolVersion(other.getProtocolVersion());
        }
        if (other.hasAccessToken()) {
          mergeAccessToken(other.getAccessToken());
        }
        if (!other.getExperimentCode()
            .isEmpty()) {
          experimentCodeRaw = other.experimentCodeRaw;
          onChanged();
        }
        if (other.controlGroupValue != 0) {
          setControlGroupValue(other.getControlGroupValue());
        }
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ActivateExperimentRequest parsedMessage = null;
        try {
          parsedMessage = ActivateExperimentRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ActivateExperimentRequest) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      public boolean hasProtocolVersion() {
        return protocolVersionBuilder != null || protocolVersion != null;
      }

      public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
        if (protocolVersionBuilder == null) {
          return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
        } else {
          return protocolVersionBuilder.getMessage();
        }
      }

      public Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        if (protocolVersionBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          protocolVersion = value;
          onChanged();
        } else {
          protocolVersionBuilder.setMessage(value);
        }

        return this;
      }

      public Builder setProtocolVersion(
          ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
        if (protocolVersionBuilder == null) {
          protocolVersion = builderForValue.build();
          onChanged();
        } else {
          protocolVersionBuilder.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        if (protocolVersionBuilder == null) {
          if (protocolVersion != null) {
            protocolVersion =
                ProtocolVersionMerger.merge(protocolVersion, value);
          } else {
            protocolVersion = value;
          }
          onChanged();
        } else {
          protocolVersionBuilder.mergeFrom(value);
        }

        return this;
      }

      public Builder clearProtocolVersion() {
        if (protocolVersionBuilder == null) {
          protocolVersion = null;
          onChanged();
        } else {
          protocolVersion = null;
          protocolVersionBuilder = null;
        }

        return this;
      }

      public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {

        onChanged();
        return getProtocolVersionFieldBuilder().getBuilder();
      }

      public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
        if (protocolVersionBuilder != null) {
          return protocolVersionBuilder.getMessageOrBuilder();
        } else {
          return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
        }
      }

      public final SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
      getProtocolVersionFieldBuilder() {
        if (protocolVersionBuilder == null) {
          protocolVersionBuilder = new SingleFieldBuilderV3<>(
              getProtocolVersion(), getParentForChildren(), isClean());
          protocolVersion = null;
        }
        return protocolVersionBuilder;
      }

      public boolean hasAccessToken() {
        return accessTokenBuilder != null || accessToken != null;
      }

      public Authentication.AccessToken getAccessToken() {
        if (accessTokenBuilder == null) {
          return accessToken == null ? Authentication.AccessToken.getDefaultInstance() : accessToken;
        } else {
          return accessTokenBuilder.getMessage();
        }
      }

      public Builder setAccessToken(Authentication.AccessToken value) {
        if (accessTokenBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          accessToken = value;
          onChanged();
        } else {
          accessTokenBuilder.setMessage(value);
        }

        return this;
      }

      public Builder setAccessToken(
          Authentication.AccessToken.Builder builderForValue) {
        if (accessTokenBuilder == null) {
          accessToken = builderForValue.build();
          onChanged();
        } else {
          accessTokenBuilder.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergeAccessToken(Authentication.AccessToken value) {
        if (accessTokenBuilder == null) {
          if (accessToken != null) {
            accessToken =
                Authentication.AccessToken.newBuilder(accessToken).mergeFrom(value).buildPartial();
          } else {
            accessToken = value;
          }
          onChanged();
        } else {
          accessTokenBuilder.mergeFrom(value);
        }

        return this;
      }

      public Builder clearAccessToken() {
        if (accessTokenBuilder == null) {
          accessToken = null;
          onChanged();
        } else {
          accessToken = null;
          accessTokenBuilder = null;
        }

        return this;
      }

      public Authentication.AccessToken.Builder getAccessTokenBuilder() {

        onChanged();
        return getAccessTokenFieldBuilder().getBuilder();
      }

      public Authentication.AccessTokenOrBuilder getAccessTokenOrBuilder() {
        if (accessTokenBuilder != null) {
          return accessTokenBuilder.getMessageOrBuilder();
        } else {
          return accessToken == null ? Authentication.AccessToken.getDefaultInstance() : accessToken;
        }
      }

      public final SingleFieldBuilderV3<Authentication.AccessToken, Authentication.AccessToken.Builder, Authentication.AccessTokenOrBuilder>
      getAccessTokenFieldBuilder() {
        if (accessTokenBuilder == null) {
          accessTokenBuilder = new SingleFieldBuilderV3<>(
              getAccessToken(), getParentForChildren(), isClean());
          accessToken = null;
        }
        return accessTokenBuilder;
      }

      public String getExperimentCode() {
        Object ref = experimentCodeRaw;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          experimentCodeRaw = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString getExperimentCodeBytes() {
        Object ref = experimentCodeRaw;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          experimentCodeRaw = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setExperimentCode(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        experimentCodeRaw = value;
        onChanged();
        return this;
      }

      public Builder clearExperimentCode() {

        experimentCodeRaw = getDefaultInstance().getExperimentCode();
        onChanged();
        return this;
      }

      public Builder setExperimentCodeBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        experimentCodeRaw = value;
        onChanged();
        return this;
      }

      public int getControlGroupValue() {
        return controlGroupValue;
      }

      public Builder setControlGroupValue(int value) {
        controlGroupValue = value;
        onChanged();
        return this;
      }

      public UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup getControlGroup() {
        UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup result = UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup.valueOf(controlGroupValue);
        return result == null ? UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup.UNRECOGNIZED : result;
      }

      public Builder setControlGroup(UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup value) {
        if (value == null) {
          throw new NullPointerException();
        }

        controlGroupValue = value.getNumber();
        onChanged();
        return this;
      }

      public Builder clearControlGroup() {
        controlGroupValue = 0;
        onChanged();
        return this;
      }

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

  }

  public interface ActivateExperimentRequestOrBuilder extends
      MessageOrBuilder {
    boolean hasProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    boolean hasAccessToken();

    Authentication.AccessToken getAccessToken();

    Authentication.AccessTokenOrBuilder getAccessTokenOrBuilder();

    String getExperimentCode();

    ByteString getExperimentCodeBytes();

    int getControlGroupValue();

    UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup getControlGroup();
  }

  public static Descriptors.Descriptor getActivateExperimentResponseDescriptor() {
    return activateExperimentResponseDescriptor;
  }

  public static final Descriptors.Descriptor activateExperimentResponseDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable activateExperimentResponseFieldAccessorTable;

  public static GeneratedMessageV3.FieldAccessorTable getActivateExperimentResponseFieldAccessorTable() {
    return activateExperimentResponseFieldAccessorTable;
  }

  public static Descriptors.Descriptor getActiveExperimentInfoDescriptor() {
    return activeExperimentInfoDescriptor;
  }

  public static final Descriptors.Descriptor activeExperimentInfoDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable activeExperimentInfoFieldAccessorTable;

  public static GeneratedMessageV3.FieldAccessorTable getActiveExperimentInfoFieldAccessorTable() {
    return activeExperimentInfoFieldAccessorTable;
  }

  public static Descriptors.Descriptor getTransformationsForExperimentCodeDescriptor() {
    return transformationsForExperimentCodeDescriptor;
  }

  public static final Descriptors.Descriptor transformationsForExperimentCodeDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable transformationsForExperimentCodeFieldAccessorTable;

  public static GeneratedMessageV3.FieldAccessorTable getTransformationsForExperimentCodeFieldAccessorTable() {
    return transformationsForExperimentCodeFieldAccessorTable;
  }

  public static Descriptors.Descriptor getControlGroupIsNotVariationDescriptor() {
    return controlGroupIsNotVariationDescriptor;
  }

  public static final Descriptors.Descriptor controlGroupIsNotVariationDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable controlGroupIsNotVariationFieldAccessorTable;

  public static GeneratedMessageV3.FieldAccessorTable getControlGroupIsNotVariationFieldAccessorTable() {
    return controlGroupIsNotVariationFieldAccessorTable;
  }

  static {
    activateExperimentResponseDescriptor = getDescriptor().getMessageTypes().get(1);
    activateExperimentResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        activateExperimentResponseDescriptor,
        new String[]{"ProtocolVersion", "ActiveExperimentInfo", "ControlGroupIsNotVariation", "BadRequest", "Response",});
    activeExperimentInfoDescriptor = activateExperimentResponseDescriptor.getNestedTypes().get(0);
    activeExperimentInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        activeExperimentInfoDescriptor,
        new String[]{"ActiveExperiments", "ActivateAfterRegCodeExperiments",});
    transformationsForExperimentCodeDescriptor = activeExperimentInfoDescriptor.getNestedTypes().get(0);
    transformationsForExperimentCodeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        transformationsForExperimentCodeDescriptor,
        new String[]{"TransformationName",});
    controlGroupIsNotVariationDescriptor = activateExperimentResponseDescriptor.getNestedTypes().get(1);
    controlGroupIsNotVariationFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        controlGroupIsNotVariationDescriptor,
        new String[]{"ControlGroup",});
    ProtocolVersionOuterClass.getDescriptor();
    ErrorMessageOuterClass.getDescriptor();
    UserProgressOuterClass.getDescriptor();
    Authentication.getDescriptor();
  }

  public static final class ActivateExperimentResponse extends GeneratedMessageV3 implements ActivateExperimentResponseOrBuilder {

    private static final long serialVersionUID = 0L;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public static final int ACTIVE_EXPERIMENT_INFO_FIELD_NUMBER = 2;
    public static final int CONTROL_GROUP_IS_NOT_VARIATION_FIELD_NUMBER = 3;
    public static final int BAD_REQUEST_FIELD_NUMBER = 4;
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
    public int responseCaseValue = 0;
    public Object response;
    public byte memoizedIsInitialized = -1;

    public ActivateExperimentResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public ActivateExperimentResponse() {
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new ActivateExperimentResponse();
    }

    public ActivateExperimentResponse(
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
          int tag = input.readTag();

          switch (tag) {
            case 0:
              done = true;
              break;
            case 10:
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
            case 18:
              ActiveExperimentInfo.Builder subBuilder2 = null;
              if (responseCaseValue == 2) {
                subBuilder2 = ((ActiveExperimentInfo) response).toBuilder();
              }
              response = input.readMessage(ActiveExperimentInfo.parser(), extensionRegistry);
              if (subBuilder2 != null) {
                subBuilder2.mergeFrom((ActiveExperimentInfo) response);
                response = subBuilder2.buildPartial();
              }
              responseCaseValue = 2;
              break;
            case 26:
              ControlGroupIsNotVariation.Builder subBuilder3 = null;
              if (responseCaseValue == 3) {
                subBuilder3 = ((ControlGroupIsNotVariation) response).toBuilder();
              }
              response = input.readMessage(ControlGroupIsNotVariation.parser(), extensionRegistry);
              if (subBuilder3 != null) {
                subBuilder3.mergeFrom((ControlGroupIsNotVariation) response);
                response = subBuilder3.buildPartial();
              }
              responseCaseValue = 3;
              break;
            case 34:
              ErrorMessageOuterClass.BadRequest.Builder subBuilder4 = null;
              if (responseCaseValue == 4) {
                subBuilder4 = ((ErrorMessageOuterClass.BadRequest) response).toBuilder();
              }
              response = input.readMessage(ErrorMessageOuterClass.BadRequest.parser(), extensionRegistry);
              if (subBuilder4 != null) {
                subBuilder4.mergeFrom((ErrorMessageOuterClass.BadRequest) response);
                response = subBuilder4.buildPartial();
              }
              responseCaseValue = 4;
              break;
            default:
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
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

    public static final Descriptors.Descriptor getDescriptor() {
      return ActivateExperiment.getActivateExperimentResponseDescriptor();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ActivateExperiment.getActivateExperimentResponseFieldAccessorTable().ensureFieldAccessorsInitialized(
          ActivateExperimentResponse.class, Builder.class);
    }

    public enum ResponseCase
        implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
      ACTIVE_EXPERIMENT_INFO(2),
      CONTROL_GROUP_IS_NOT_VARIATION(3),
      BAD_REQUEST(4),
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
            return ACTIVE_EXPERIMENT_INFO;
          case 3:
            return CONTROL_GROUP_IS_NOT_VARIATION;
          case 4:
            return BAD_REQUEST;
          case 0:
            return RESPONSE_NOT_SET;
          default:
            return null;
        }
      }

      @Override
      public int getNumber() {
        return this.value;
      }
    }

    public ResponseCase getResponseCase() {
      return ResponseCase.forNumber(
          responseCaseValue);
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

    public boolean hasActiveExperimentInfo() {
      return responseCaseValue == 2;
    }

    public ActiveExperimentInfo getActiveExperimentInfo() {
      if (responseCaseValue == 2) {
        return (ActiveExperimentInfo) response;
      }
      return ActiveExperimentInfo.getDefaultInstance();
    }

    public ActiveExperimentInfoOrBuilder getActiveExperimentInfoOrBuilder() {
      if (responseCaseValue == 2) {
        return (ActiveExperimentInfo) response;
      }
      return ActiveExperimentInfo.getDefaultInstance();
    }

    public boolean hasControlGroupIsNotVariation() {
      return responseCaseValue == 3;
    }

    public ControlGroupIsNotVariation getControlGroupIsNotVariation() {
      if (responseCaseValue == 3) {
        return (ControlGroupIsNotVariation) response;
      }
      return ControlGroupIsNotVariation.getDefaultInstance();
    }

    public ControlGroupIsNotVariationOrBuilder getControlGroupIsNotVariationOrBuilder() {
      if (responseCaseValue == 3) {
        return (ControlGroupIsNotVariation) response;
      }
      return ControlGroupIsNotVariation.getDefaultInstance();
    }

    public boolean hasBadRequest() {
      return responseCaseValue == 4;
    }

    public ErrorMessageOuterClass.BadRequest getBadRequest() {
      if (responseCaseValue == 4) {
        return (ErrorMessageOuterClass.BadRequest) response;
      }
      return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
    }

    public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
      if (responseCaseValue == 4) {
        return (ErrorMessageOuterClass.BadRequest) response;
      }
      return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
    }

    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (protocolVersion != null) {
        output.writeMessage(1, getProtocolVersion());
      }
      if (responseCaseValue == 2) {
        output.writeMessage(2, (ActiveExperimentInfo) response);
      }
      if (responseCaseValue == 3) {
        output.writeMessage(3, (ControlGroupIsNotVariation) response);
      }
      if (responseCaseValue == 4) {
        output.writeMessage(4, (ErrorMessageOuterClass.BadRequest) response);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (protocolVersion != null) {
        size += CodedOutputStream
            .computeMessageSize(1, getProtocolVersion());
      }
      if (responseCaseValue == 2) {
        size += CodedOutputStream
            .computeMessageSize(2, (ActiveExperimentInfo) response);
      }
      if (responseCaseValue == 3) {
        size += CodedOutputStream
            .computeMessageSize(3, (ControlGroupIsNotVariation) response);
      }
      if (responseCaseValue == 4) {
        size += CodedOutputStream
            .computeMessageSize(4, (ErrorMessageOuterClass.BadRequest) response);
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
      if (!(obj instanceof ActivateExperimentResponse)) {
        return super.equals(obj);
      }
      ActivateExperimentResponse other = (ActivateExperimentResponse) obj;

      boolean result = true;
      result = result && (hasProtocolVersion() == other.hasProtocolVersion());
      if (hasProtocolVersion()) {
        result = result && getProtocolVersion()
            .equals(other.getProtocolVersion());
      }
      result = result && getResponseCase().equals(
          other.getResponseCase());
      if (!result) {
        return false;
      }
      switch (responseCaseValue) {
        case 2:
          result = result && getActiveExperimentInfo()
              .equals(other.getActiveExperimentInfo());
          break;
        case 3:
          result = result && getControlGroupIsNotVariation()
              .equals(other.getControlGroupIsNotVariation());
          break;
        case 4:
          result = result && getBadRequest()
              .equals(other.getBadRequest());
          break;
        case 0:
        default:
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = getDescriptor().hashCode() + 779;
      if (hasProtocolVersion()) {
        hash = HashCombiner.combine(hash, 37, 1, 53) + getProtocolVersion().hashCode();
      }
      switch (responseCaseValue) {
        case 2:
          hash = HashCombiner.combine(hash, 37, 2, 53) + getActiveExperimentInfo().hashCode();
          break;
        case 3:
          hash = HashCombiner.combine(hash, 37, 3, 53) + getControlGroupIsNotVariation().hashCode();
          break;
        case 4:
          hash = HashCombiner.combine(hash, 37, 4, 53) + getBadRequest().hashCode();
          break;
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ActivateExperimentResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ActivateExperimentResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ActivateExperimentResponse parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ActivateExperimentResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ActivateExperimentResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ActivateExperimentResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ActivateExperimentResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static ActivateExperimentResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ActivateExperimentResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static ActivateExperimentResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ActivateExperimentResponse parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static ActivateExperimentResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ActivateExperimentResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder()
          : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public ActivateExperimentResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final ActivateExperimentResponse DEFAULT_INSTANCE = new ActivateExperimentResponse();

    public static final Parser<ActivateExperimentResponse>
        PARSER = new AbstractParser<ActivateExperimentResponse>() {
      @Override
      public ActivateExperimentResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ActivateExperimentResponse(input, extensionRegistry);
      }
    };

    public static Parser<ActivateExperimentResponse> parser() {
      return PARSER;
    }

    @Override
    public Parser<ActivateExperimentResponse> getParserForType() {
      return PARSER;
    }

    public static ActivateExperimentResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final class ActiveExperimentInfo extends GeneratedMessageV3 implements ActiveExperimentInfoOrBuilder {

      private static final long serialVersionUID = 0L;
      public static final int ACTIVE_EXPERIMENTS_FIELD_NUMBER = 1;
      public TransformationsForExperimentCode activeExperiments;
      public static final int ACTIVATE_AFTER_REG_CODE_EXPERIMENTS_FIELD_NUMBER = 2;
      public TransformationsForExperimentCode activateAfterRegCodeExperiments;
      public byte memoizedIsInitialized = -1;

      public ActiveExperimentInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }

      public ActiveExperimentInfo() {
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
      }

      @Override
      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new ActiveExperimentInfo();
      }

      public ActiveExperimentInfo(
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
            int tag = input.readTag();

            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                TransformationsForExperimentCode.Builder subBuilder = null;
                if (activeExperiments != null) {
                  subBuilder = activeExperiments.toBuilder();
                }
                activeExperiments = input.readMessage(TransformationsForExperimentCode.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(activeExperiments);
                  activeExperiments = subBuilder.buildPartial();
                }
                break;
              case 18:
                TransformationsForExperimentCode.Builder subBuilder2 = null;
                if (activateAfterRegCodeExperiments != null) {
                  subBuilder2 = activateAfterRegCodeExperiments.toBuilder();
                }
                activateAfterRegCodeExperiments = input.readMessage(TransformationsForExperimentCode.parser(), extensionRegistry);
                if (subBuilder2 != null) {
                  subBuilder2.mergeFrom(activateAfterRegCodeExperiments);
                  activateAfterRegCodeExperiments = subBuilder2.buildPartial();
                }
                break;
              default:
                if (!parseUnknownField(
                    input, unknownFields, extensionRegistry, tag)) {
                  done = true;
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

      public static final Descriptors.Descriptor getDescriptor() {
        return ActivateExperiment.getActiveExperimentInfoDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ActivateExperiment.getActiveExperimentInfoFieldAccessorTable().ensureFieldAccessorsInitialized(
            ActiveExperimentInfo.class, Builder.class);
      }

      public boolean hasActiveExperiments() {
        return activeExperiments != null;
      }

      public TransformationsForExperimentCode getActiveExperiments() {
        return activeExperiments == null ? TransformationsForExperimentCode.getDefaultInstance() : activeExperiments;
      }

      public TransformationsForExperimentCodeOrBuilder getActiveExperimentsOrBuilder() {
        return getActiveExperiments();
      }

      public boolean hasActivateAfterRegCodeExperiments() {
        return activateAfterRegCodeExperiments != null;
      }

      public TransformationsForExperimentCode getActivateAfterRegCodeExperiments() {
        return activateAfterRegCodeExperiments == null ? TransformationsForExperimentCode.getDefaultInstance() : activateAfterRegCodeExperiments;
      }

      public TransformationsForExperimentCodeOrBuilder getActivateAfterRegCodeExperimentsOrBuilder() {
        return getActivateAfterRegCodeExperiments();
      }

      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output)
          throws IOException {
        if (activeExperiments != null) {
          output.writeMessage(1, getActiveExperiments());
        }
        if (activateAfterRegCodeExperiments != null) {
          output.writeMessage(2, getActivateAfterRegCodeExperiments());
        }
        unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
          return size;
        }

        size = 0;
        if (activeExperiments != null) {
          size += CodedOutputStream
              .computeMessageSize(1, getActiveExperiments());
        }
        if (activateAfterRegCodeExperiments != null) {
          size += CodedOutputStream
              .computeMessageSize(2, getActivateAfterRegCodeExperiments());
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
        if (!(obj instanceof ActiveExperimentInfo)) {
          return super.equals(obj);
        }
        ActiveExperimentInfo other = (ActiveExperimentInfo) obj;

        boolean result = true;
        result = result && (hasActiveExperiments() == other.hasActiveExperiments());
        if (hasActiveExperiments()) {
          result = result && getActiveExperiments()
              .equals(other.getActiveExperiments());
        }
        result = result && (hasActivateAfterRegCodeExperiments() == other.hasActivateAfterRegCodeExperiments());
        if (hasActivateAfterRegCodeExperiments()) {
          result = result && getActivateAfterRegCodeExperiments()
              .equals(other.getActivateAfterRegCodeExperiments());
        }
        result = result && unknownFields.equals(other.unknownFields);
        return result;
      }

      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = getDescriptor().hashCode() + 779;
        if (hasActiveExperiments()) {
          hash = HashCombiner.combine(hash, 37, 1, 53) + getActiveExperiments().hashCode();
        }
        if (hasActivateAfterRegCodeExperiments()) {
          hash = HashCombiner.combine(hash, 37, 2, 53) + getActivateAfterRegCodeExperiments().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      public static ActiveExperimentInfo parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static ActiveExperimentInfo parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ActiveExperimentInfo parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static ActiveExperimentInfo parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ActiveExperimentInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static ActiveExperimentInfo parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ActiveExperimentInfo parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }

      public static ActiveExperimentInfo parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ActiveExperimentInfo parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }

      public static ActiveExperimentInfo parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static ActiveExperimentInfo parseFrom(CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }

      public static ActiveExperimentInfo parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() {
        return newBuilder();
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(ActiveExperimentInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      @Override
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder()
            : new Builder().mergeFrom(this);
      }

      @Override
      public Builder newBuilderForType(
          GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }

      @Override
      public ActiveExperimentInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      public static final ActiveExperimentInfo DEFAULT_INSTANCE = new ActiveExperimentInfo();

      public static final Parser<ActiveExperimentInfo>
          PARSER = new AbstractParser<ActiveExperimentInfo>() {
        @Override
        public ActiveExperimentInfo parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new ActiveExperimentInfo(input, extensionRegistry);
        }
      };

      public static Parser<ActiveExperimentInfo> parser() {
        return PARSER;
      }

      @Override
      public Parser<ActiveExperimentInfo> getParserForType() {
        return PARSER;
      }

      public static ActiveExperimentInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static final class TransformationsForExperimentCode extends GeneratedMessageV3 implements TransformationsForExperimentCodeOrBuilder {

        private static final long serialVersionUID = 0L;
        public static final int TRANSFORMATION_NAME_FIELD_NUMBER = 1;
        public LazyStringList transformationNameList;
        public byte memoizedIsInitialized = -1;

        public TransformationsForExperimentCode(GeneratedMessageV3.Builder<?> builder) {
          super(builder);
        }

        public TransformationsForExperimentCode() {
          transformationNameList = LazyStringArrayList.EMPTY;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
          return unknownFields;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
          return new TransformationsForExperimentCode();
        }

        public TransformationsForExperimentCode(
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
                case 10:
                  String s = input.readStringRequireUtf8();

                  if ((mutable_bitField0_ & 0x00000001) == 0) {
                    transformationNameList = new LazyStringArrayList();
                    mutable_bitField0_ |= 0x00000001;
                  }
                  transformationNameList.add(s);
                  break;
                default:
                  if (!parseUnknownField(
                      input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                  }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
          } finally {
            if ((mutable_bitField0_ & 0x00000001) != 0) {
              transformationNameList = transformationNameList.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
          }
        }

        public static final Descriptors.Descriptor getDescriptor() {
          return ActivateExperiment.getTransformationsForExperimentCodeDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
          return ActivateExperiment.getTransformationsForExperimentCodeFieldAccessorTable().ensureFieldAccessorsInitialized(
              TransformationsForExperimentCode.class, Builder.class);
        }

        public ProtocolStringList getTransformationNameList() {
          return transformationNameList;
        }

        public int getTransformationNameCount() {
          return transformationNameList.size();
        }

        public String getTransformationName(int index) {
          return transformationNameList.get(index);
        }

        public ByteString getTransformationNameBytes(int index) {
          return transformationNameList.getByteString(index);
        }

        public final boolean isInitialized() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return true;
          if (isInitialized == 0) return false;

          memoizedIsInitialized = 1;
          return true;
        }

        public void writeTo(CodedOutputStream output)
            throws IOException {
          // The helper writes one name as field 1 and returns the next index.
          for (int i = 0; i < transformationNameList.size(); i = StringListWriter.writeElement(transformationNameList, i, output, 1, i, 1)) {
          }
          unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
          int size = memoizedSize;
          if (size != -1) {
            return size;
          }

          size = 0;
          {
            int dataSize = 0;
            for (int i = 0; i < transformationNameList.size(); i++) {
              dataSize = StringListSizer.addSize(transformationNameList, i, dataSize);
            }
            size += dataSize;
            size += 1 * getTransformationNameList().size();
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
          if (!(obj instanceof TransformationsForExperimentCode)) {
            return super.equals(obj);
          }
          TransformationsForExperimentCode other = (TransformationsForExperimentCode) obj;

          boolean result = true;
          result = result && getTransformationNameList()
              .equals(other.getTransformationNameList());
          result = result && unknownFields.equals(other.unknownFields);
          return result;
        }

        @Override
        public int hashCode() {
          if (memoizedHashCode != 0) {
            return memoizedHashCode;
          }
          int hash = getDescriptor().hashCode() + 779;
          if (getTransformationNameCount() > 0) {
            hash = HashCombiner.combine(hash, 37, 1, 53) + getTransformationNameList().hashCode();
          }
          hash = (29 * hash) + unknownFields.hashCode();
          memoizedHashCode = hash;
          return hash;
        }

        public static TransformationsForExperimentCode parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static TransformationsForExperimentCode parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TransformationsForExperimentCode parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static TransformationsForExperimentCode parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TransformationsForExperimentCode parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static TransformationsForExperimentCode parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TransformationsForExperimentCode parseFrom(InputStream input)
            throws IOException {
          return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }

        public static TransformationsForExperimentCode parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TransformationsForExperimentCode parseDelimitedFrom(InputStream input)
            throws IOException {
          return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
        }

        public static TransformationsForExperimentCode parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TransformationsForExperimentCode parseFrom(CodedInputStream input)
            throws IOException {
          return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }

        public static TransformationsForExperimentCode parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
          return newBuilder();
        }

        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TransformationsForExperimentCode prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
          return this == DEFAULT_INSTANCE ? new Builder()
              : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
          Builder builder = new Builder(parent);
          return builder;
        }

        @Override
        public TransformationsForExperimentCode getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
        }

        public static final TransformationsForExperimentCode DEFAULT_INSTANCE = new TransformationsForExperimentCode();

        public static final Parser<TransformationsForExperimentCode>
            PARSER = new AbstractParser<TransformationsForExperimentCode>() {
          @Override
          public TransformationsForExperimentCode parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new TransformationsForExperimentCode(input, extensionRegistry);
          }
        };

        public static Parser<TransformationsForExperimentCode> parser() {
          return PARSER;
        }

        @Override
        public Parser<TransformationsForExperimentCode> getParserForType() {
          return PARSER;
        }

        public static TransformationsForExperimentCode getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TransformationsForExperimentCodeOrBuilder {

          public int transformationNameBitField0_;
          public LazyStringList transformationNameList = LazyStringArrayList.EMPTY;

          public static final Descriptors.Descriptor getDescriptor() {
            return ActivateExperiment.getTransformationsForExperimentCodeDescriptor();
          }

          @Override
          public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ActivateExperiment.getTransformationsForExperimentCodeFieldAccessorTable().ensureFieldAccessorsInitialized(
                TransformationsForExperimentCode.class, Builder.class);
          }

          public Builder() {
            maybeForceBuilderInitialization();
          }

          public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
          }

          public final void maybeForceBuilderInitialization() {
            if (alwaysUseFieldBuilders) {
            }
          }

          @Override
          public Builder clear() {
            super.clear();
            transformationNameList = LazyStringArrayList.EMPTY;
            transformationNameBitField0_ = (transformationNameBitField0_ & ~0x00000001);
            return this;
          }

          @Override
          public Descriptors.Descriptor getDescriptorForType() {
            return ActivateExperiment.getTransformationsForExperimentCodeDescriptor();
          }

          @Override
          public TransformationsForExperimentCode getDefaultInstanceForType() {
            return TransformationsForExperimentCode.getDefaultInstance();
          }

          @Override
          public TransformationsForExperimentCode build() {
            TransformationsForExperimentCode result = buildPartial();
            if (!result.isInitialized()) {
              throw newUninitializedMessageException(result);
            }
            return result;
          }

          @Override
          public TransformationsForExperimentCode buildPartial() {
            TransformationsForExperimentCode result = new TransformationsForExperimentCode(this);
            if ((transformationNameBitField0_ & 0x00000001) != 0) {
              transformationNameList = transformationNameList.getUnmodifiableView();
              transformationNameBitField0_ = (transformationNameBitField0_ & ~0x00000001);
            }
            result.transformationNameList = transformationNameList;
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
              int index,
              Object value) {
            return super.setRepeatedField(field, index, value);
          }

          @Override
          public Builder addRepeatedField(
              Descriptors.FieldDescriptor field,
              Object value) {
            return super.addRepeatedField(field, value);
          }

          @Override
          public Builder mergeFrom(Message other) {
            if (other instanceof TransformationsForExperimentCode) {
              return mergeFrom((TransformationsForExperimentCode) other);
            } else {
              super.mergeFrom(other);
              return this;
            }
          }

          public Builder mergeFrom(TransformationsForExperimentCode other) {
            if (other == TransformationsForExperimentCode.getDefaultInstance()) return this;
            if (!other.transformationNameList.isEmpty()) {
              if (transformationNameList.isEmpty()) {
                transformationNameList = other.transformationNameList;
                transformationNameBitField0_ = (transformationNameBitField0_ & ~0x00000001);
              } else {
                ensureTransformationNameListIsMutable();
                transformationNameList.addAll(other.transformationNameList);
              }
              onChanged();
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
          }

          @Override
          public final boolean isInitialized() {
            return true;
          }

          @Override
          public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            TransformationsForExperimentCode parsedMessage = null;
            try {
              parsedMessage = TransformationsForExperimentCode.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              parsedMessage = (TransformationsForExperimentCode) e.getUnfinishedMessage();
              throw e.unwrapIOException();
            } finally {
              if (parsedMessage != null) {
                mergeFrom(parsedMessage);
              }
            }
            return this;
          }

          public final void ensureTransformationNameListIsMutable() {
            if ((transformationNameBitField0_ & 0x00000001) == 0) {
              transformationNameList = new LazyStringArrayList(transformationNameList);
              transformationNameBitField0_ |= 0x00000001;
            }
          }

          public ProtocolStringList getTransformationNameList() {
            return transformationNameList.getUnmodifiableView();
          }

          public int getTransformationNameCount() {
            return transformationNameList.size();
          }

          public String getTransformationName(int index) {
            return transformationNameList.get(index);
          }

          public ByteString getTransformationNameBytes(int index) {
            return transformationNameList.getByteString(index);
          }

          public Builder setTransformationName(
              int index,
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureTransformationNameListIsMutable();
            transformationNameList.set(index, value);
            onChanged();
            return this;
          }

          public Builder addTransformationName(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureTransformationNameListIsMutable();
            transformationNameList.add(value);
            onChanged();
            return this;
          }

          public Builder addAllTransformationName(
              Iterable<String> values) {
            ensureTransformationNameListIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                values, transformationNameList);
            onChanged();
            return this;
          }

          public Builder clearTransformationName() {
            transformationNameList = LazyStringArrayList.EMPTY;
            transformationNameBitField0_ = (transformationNameBitField0_ & ~0x00000001);
            onChanged();
            return this;
          }

          public Builder addTransformationNameBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureTransformationNameListIsMutable();
            transformationNameList.add(value);
            onChanged();
            return this;
          }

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
      }

      public interface TransformationsForExperimentCodeOrBuilder extends
          MessageOrBuilder {
        List<String> getTransformationNameList();

        int getTransformationNameCount();

        String getTransformationName(int index);

        ByteString getTransformationNameBytes(int index);
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ActiveExperimentInfoOrBuilder {

        public TransformationsForExperimentCode activeExperiments;
        public SingleFieldBuilderV3<TransformationsForExperimentCode, TransformationsForExperimentCode.Builder, TransformationsForExperimentCodeOrBuilder> activeExperimentsBuilder;
        public TransformationsForExperimentCode activateAfterRegCodeExperiments;
        public SingleFieldBuilderV3<TransformationsForExperimentCode, TransformationsForExperimentCode.Builder, TransformationsForExperimentCodeOrBuilder> activateAfterRegCodeExperimentsBuilder;

        public static final Descriptors.Descriptor getDescriptor() {
          return ActivateExperiment.getActiveExperimentInfoDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
          return ActivateExperiment.getActiveExperimentInfoFieldAccessorTable().ensureFieldAccessorsInitialized(
              ActiveExperimentInfo.class, Builder.class);
        }

        public Builder() {
          maybeForceBuilderInitialization();
        }

        public Builder(GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        public final void maybeForceBuilderInitialization() {
          if (alwaysUseFieldBuilders) {
          }
        }

        @Override
        public Builder clear() {
          super.clear();
          if (activeExperimentsBuilder == null) {
            activeExperiments = null;
          } else {
            activeExperiments = null;
            activeExperimentsBuilder = null;
          }
          if (activateAfterRegCodeExperimentsBuilder == null) {
            activateAfterRegCodeExperiments = null;
          } else {
            activateAfterRegCodeExperiments = null;
            activateAfterRegCodeExperimentsBuilder = null;
          }
          return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
          return ActivateExperiment.getActiveExperimentInfoDescriptor();
        }

        @Override
        public ActiveExperimentInfo getDefaultInstanceForType() {
          return ActiveExperimentInfo.getDefaultInstance();
        }

        @Override
        public ActiveExperimentInfo build() {
          ActiveExperimentInfo result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public ActiveExperimentInfo buildPartial() {
          ActiveExperimentInfo result = new ActiveExperimentInfo(this);
          if (activeExperimentsBuilder == null) {
            result.activeExperiments = activeExperiments;
          } else {
            result.activeExperiments = activeExperimentsBuilder.build();
          }
          if (activateAfterRegCodeExperimentsBuilder == null) {
            result.activateAfterRegCodeExperiments = activateAfterRegCodeExperiments;
          } else {
            result.activateAfterRegCodeExperiments = activateAfterRegCodeExperimentsBuilder.build();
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
            int index,
            Object value) {
          return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
          if (other instanceof ActiveExperimentInfo) {
            return mergeFrom((ActiveExperimentInfo) other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(ActiveExperimentInfo other) {
          if (other == ActiveExperimentInfo.getDefaultInstance()) return this;
          if (other.hasActiveExperiments()) {
            mergeActiveExperiments(other.getActiveExperiments());
          }
          if (other.hasActivateAfterRegCodeExperiments()) {
            mergeActivateAfterRegCodeExperiments(other.getActivateAfterRegCodeExperiments());
          }
          mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }

        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          ActiveExperimentInfo parsedMessage = null;
          try {
            parsedMessage = ActiveExperimentInfo.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ActiveExperimentInfo) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        public boolean hasActiveExperiments() {
          return activeExperimentsBuilder != null || activeExperiments != null;
        }

        public TransformationsForExperimentCode getActiveExperiments() {
          if (activeExperimentsBuilder == null) {
            return activeExperiments == null ? TransformationsForExperimentCode.getDefaultInstance() : activeExperiments;
          } else {
            return activeExperimentsBuilder.getMessage();
          }
        }

        public Builder setActiveExperiments(TransformationsForExperimentCode value) {
          if (activeExperimentsBuilder == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            activeExperiments = value;
            onChanged();
          } else {
            activeExperimentsBuilder.setMessage(value);
          }

          return this;
        }

        public Builder setActiveExperiments(TransformationsForExperimentCode.Builder builderForValue) {
          if (activeExperimentsBuilder == null) {
            activeExperiments = builderForValue.build();
            onChanged();
          } else {
            activeExperimentsBuilder.setMessage(builderForValue.build());
          }

          return this;
        }

        public Builder mergeActiveExperiments(TransformationsForExperimentCode value) {
          if (activeExperimentsBuilder == null) {
            if (activeExperiments != null) {
              activeExperiments =
                  TransformationsForExperimentCode.newBuilder(activeExperiments).mergeFrom(value).buildPartial();
            } else {
              activeExperiments = value;
            }
            onChanged();
          } else {
            activeExperimentsBuilder.mergeFrom(value);
          }

          return this;
        }

        public Builder clearActiveExperiments() {
          if (activeExperimentsBuilder == null) {
            activeExperiments = null;
            onChanged();
          } else {
            activeExperiments = null;
            activeExperimentsBuilder = null;
          }

          return this;
        }

        public TransformationsForExperimentCode.Builder getActiveExperimentsBuilder() {

          onChanged();
          return getActiveExperimentsFieldBuilder().getBuilder();
        }

        public TransformationsForExperimentCodeOrBuilder getActiveExperimentsOrBuilder() {
          if (activeExperimentsBuilder != null) {
            return activeExperimentsBuilder.getMessageOrBuilder();
          } else {
            return activeExperiments == null ? TransformationsForExperimentCode.getDefaultInstance() : activeExperiments;
          }
        }

        public final SingleFieldBuilderV3<TransformationsForExperimentCode, TransformationsForExperimentCode.Builder, TransformationsForExperimentCodeOrBuilder>
        getActiveExperimentsFieldBuilder() {
          if (activeExperimentsBuilder == null) {
            activeExperimentsBuilder = new SingleFieldBuilderV3<>(
                getActiveExperiments(), getParentForChildren(), isClean());
            activeExperiments = null;
          }
          return activeExperimentsBuilder;
        }

        public boolean hasActivateAfterRegCodeExperiments() {
          return activateAfterRegCodeExperimentsBuilder != null || activateAfterRegCodeExperiments != null;
        }

        public TransformationsForExperimentCode getActivateAfterRegCodeExperiments() {
          if (activateAfterRegCodeExperimentsBuilder == null) {
            return activateAfterRegCodeExperiments == null ? TransformationsForExperimentCode.getDefaultInstance() : activateAfterRegCodeExperiments;
          } else {
            return activateAfterRegCodeExperimentsBuilder.getMessage();
          }
        }

        public Builder setActivateAfterRegCodeExperiments(TransformationsForExperimentCode value) {
          if (activateAfterRegCodeExperimentsBuilder == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            activateAfterRegCodeExperiments = value;
            onChanged();
          } else {
            activateAfterRegCodeExperimentsBuilder.setMessage(value);
          }

          return this;
        }

        public Builder setActivateAfterRegCodeExperiments(TransformationsForExperimentCode.Builder builderForValue) {
          if (activateAfterRegCodeExperimentsBuilder == null) {
            activateAfterRegCodeExperiments = builderForValue.build();
            onChanged();
          } else {
            activateAfterRegCodeExperimentsBuilder.setMessage(builderForValue.build());
          }

          return this;
        }

        public Builder mergeActivateAfterRegCodeExperiments(TransformationsForExperimentCode value) {
          if (activateAfterRegCodeExperimentsBuilder == null) {
            if (activateAfterRegCodeExperiments != null) {
              activateAfterRegCodeExperiments =
                  TransformationsForExperimentCode.newBuilder(activateAfterRegCodeExperiments).mergeFrom(value).buildPartial();
            } else {
              activateAfterRegCodeExperiments = value;
            }
            onChanged();
          } else {
            activateAfterRegCodeExperimentsBuilder.mergeFrom(value);
          }

          return this;
        }

        public Builder clearActivateAfterRegCodeExperiments() {
          if (activateAfterRegCodeExperimentsBuilder == null) {
            activateAfterRegCodeExperiments = null;
            onChanged();
          } else {
            activateAfterRegCodeExperiments = null;
            activateAfterRegCodeExperimentsBuilder = null;
          }

          return this;
        }

        public TransformationsForExperimentCode.Builder getActivateAfterRegCodeExperimentsBuilder() {

          onChanged();
          return getActivateAfterRegCodeExperimentsFieldBuilder().getBuilder();
        }

        public TransformationsForExperimentCodeOrBuilder getActivateAfterRegCodeExperimentsOrBuilder() {
          if (activateAfterRegCodeExperimentsBuilder != null) {
            return activateAfterRegCodeExperimentsBuilder.getMessageOrBuilder();
          } else {
            return activateAfterRegCodeExperiments == null ? TransformationsForExperimentCode.getDefaultInstance() : activateAfterRegCodeExperiments;
          }
        }

        public final SingleFieldBuilderV3<TransformationsForExperimentCode, TransformationsForExperimentCode.Builder, TransformationsForExperimentCodeOrBuilder>
        getActivateAfterRegCodeExperimentsFieldBuilder() {
          if (activateAfterRegCodeExperimentsBuilder == null) {
            activateAfterRegCodeExperimentsBuilder = new SingleFieldBuilderV3<>(
                getActivateAfterRegCodeExperiments(), getParentForChildren(), isClean());
            activateAfterRegCodeExperiments = null;
          }
          return activateAfterRegCodeExperimentsBuilder;
        }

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
    }

    public interface ActiveExperimentInfoOrBuilder extends
        MessageOrBuilder {
      boolean hasActiveExperiments();

      ActiveExperimentInfo.TransformationsForExperimentCode getActiveExperiments();

      ActiveExperimentInfo.TransformationsForExperimentCodeOrBuilder getActiveExperimentsOrBuilder();

      boolean hasActivateAfterRegCodeExperiments();

      ActiveExperimentInfo.TransformationsForExperimentCode getActivateAfterRegCodeExperiments();

      ActiveExperimentInfo.TransformationsForExperimentCodeOrBuilder getActivateAfterRegCodeExperimentsOrBuilder();
    }

    public static final class ControlGroupIsNotVariation extends GeneratedMessageV3 implements ControlGroupIsNotVariationOrBuilder {

      private static final long serialVersionUID = 0L;
      public static final int CONTROL_GROUP_FIELD_NUMBER = 1;
      public int controlGroupValue;
      public byte memoizedIsInitialized = -1;

      public ControlGroupIsNotVariation(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }

      public ControlGroupIsNotVariation() {
        controlGroupValue = 0;
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
      }

      @Override
      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new ControlGroupIsNotVariation();
      }

      public ControlGroupIsNotVariation(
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
            int tag = input.readTag();

            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                int rawValue = input.readEnum();
                controlGroupValue = rawValue;
                break;
              default:
                if (!parseUnknownField(
                    input, unknownFields, extensionRegistry, tag)) {
                  done = true;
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

      public static final Descriptors.Descriptor getDescriptor() {
        return ActivateExperiment.getControlGroupIsNotVariationDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ActivateExperiment.getControlGroupIsNotVariationFieldAccessorTable().ensureFieldAccessorsInitialized(
            ControlGroupIsNotVariation.class, Builder.class);
      }

      public int getControlGroupValue() {
        return controlGroupValue;
      }

      public UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup getControlGroup() {
        UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup result = UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup.valueOf(controlGroupValue);
        return result == null ? UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup.UNRECOGNIZED : result;
      }

      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output)
          throws IOException {
        if (controlGroupValue != UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup.INVALID.getNumber()) {
          output.writeEnum(1, controlGroupValue);
        }
        unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
          return size;
        }

        size = 0;
        if (controlGroupValue != UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup.INVALID.getNumber()) {
          size += CodedOutputStream
              .computeEnumSize(1, controlGroupValue);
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
        if (!(obj instanceof ControlGroupIsNotVariation)) {
          return super.equals(obj);
        }
        ControlGroupIsNotVariation other = (ControlGroupIsNotVariation) obj;

        boolean result = true;
        result = result && controlGroupValue == other.controlGroupValue;
        result = result && unknownFields.equals(other.unknownFields);
        return result;
      }

      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = getDescriptor().hashCode() + 779;
        hash = ((hash * 37 + 1) * 53) + controlGroupValue;
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      public static ControlGroupIsNotVariation parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static ControlGroupIsNotVariation parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ControlGroupIsNotVariation parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static ControlGroupIsNotVariation parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ControlGroupIsNotVariation parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static ControlGroupIsNotVariation parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ControlGroupIsNotVariation parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }

      public static ControlGroupIsNotVariation parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ControlGroupIsNotVariation parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }

      public static ControlGroupIsNotVariation parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static ControlGroupIsNotVariation parseFrom(CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }

      public static ControlGroupIsNotVariation parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() {
        return newBuilder();
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(ControlGroupIsNotVariation prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      @Override
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder()
            : new Builder().mergeFrom(this);
      }

      @Override
      public Builder newBuilderForType(
          GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }

      @Override
      public ControlGroupIsNotVariation getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      public static final ControlGroupIsNotVariation DEFAULT_INSTANCE = new ControlGroupIsNotVariation();

      public static final Parser<ControlGroupIsNotVariation>
          PARSER = new AbstractParser<ControlGroupIsNotVariation>() {
        @Override
        public ControlGroupIsNotVariation parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new ControlGroupIsNotVariation(input, extensionRegistry);
        }
      };

      public static Parser<ControlGroupIsNotVariation> parser() {
        return PARSER;
      }

      @Override
      public Parser<ControlGroupIsNotVariation> getParserForType() {
        return PARSER;
      }

      public static ControlGroupIsNotVariation getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ControlGroupIsNotVariationOrBuilder {

        public int controlGroupValue = 0;

        public static final Descriptors.Descriptor getDescriptor() {
          return ActivateExperiment.getControlGroupIsNotVariationDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
          return ActivateExperiment.getControlGroupIsNotVariationFieldAccessorTable().ensureFieldAccessorsInitialized(
              ControlGroupIsNotVariation.class, Builder.class);
        }

        public Builder() {
          maybeForceBuilderInitialization();
        }

        public Builder(GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        public final void maybeForceBuilderInitialization() {
          if (alwaysUseFieldBuilders) {
          }
        }

        @Override
        public Builder clear() {
          super.clear();
          controlGroupValue = 0;

          return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
          return ActivateExperiment.getControlGroupIsNotVariationDescriptor();
        }

        @Override
        public ControlGroupIsNotVariation getDefaultInstanceForType() {
          return ControlGroupIsNotVariation.getDefaultInstance();
        }

        @Override
        public ControlGroupIsNotVariation build() {
          ControlGroupIsNotVariation result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public ControlGroupIsNotVariation buildPartial() {
          ControlGroupIsNotVariation result = new ControlGroupIsNotVariation(this);
          result.controlGroupValue = controlGroupValue;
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
            int index,
            Object value) {
          return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
          if (other instanceof ControlGroupIsNotVariation) {
            return mergeFrom((ControlGroupIsNotVariation) other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(ControlGroupIsNotVariation other) {
          if (other == ControlGroupIsNotVariation.getDefaultInstance()) return this;
          if (other.controlGroupValue != 0) {
            setControlGroupValue(other.getControlGroupValue());
          }
          mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }

        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          ControlGroupIsNotVariation parsedMessage = null;
          try {
            parsedMessage = ControlGroupIsNotVariation.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ControlGroupIsNotVariation) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        public int getControlGroupValue() {
          return controlGroupValue;
        }

        public Builder setControlGroupValue(int value) {
          controlGroupValue = value;
          onChanged();
          return this;
        }

        public UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup getControlGroup() {
          UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup result = UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup.valueOf(controlGroupValue);
          return result == null ? UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup.UNRECOGNIZED : result;
        }

        public Builder setControlGroup(UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup value) {
          if (value == null) {
            throw new NullPointerException();
          }

          controlGroupValue = value.getNumber();
          onChanged();
          return this;
        }

        public Builder clearControlGroup() {
          controlGroupValue = 0;
          onChanged();
          return this;
        }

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
    }

    public interface ControlGroupIsNotVariationOrBuilder extends
        MessageOrBuilder {
      int getControlGroupValue();

      UserProgressOuterClass.UserProgress.ExperimentHistory.ControlGroup getControlGroup();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ActivateExperimentResponseOrBuilder {

      public int responseCaseValue = 0;
      public Object response;
      public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
      public SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder;
      public SingleFieldBuilderV3<ActiveExperimentInfo, ActiveExperimentInfo.Builder, ActiveExperimentInfoOrBuilder> activeExperimentInfoBuilder;
      public SingleFieldBuilderV3<ControlGroupIsNotVariation, ControlGroupIsNotVariation.Builder, ControlGroupIsNotVariationOrBuilder> controlGroupIsNotVariationBuilder;
      public SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder> badRequestBuilder;

      public static final Descriptors.Descriptor getDescriptor() {
        return ActivateExperiment.getActivateExperimentResponseDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ActivateExperiment.getActivateExperimentResponseFieldAccessorTable().ensureFieldAccessorsInitialized(
            ActivateExperimentResponse.class, Builder.class);
      }

      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Builder clear() {
        super.clear();
        if (protocolVersionBuilder == null) {
          protocolVersion = null;
        } else {
          protocolVersion = null;
          protocolVersionBuilder = null;
        }
        if (activeExperimentInfoBuilder != null) {
          activeExperimentInfoBuilder.clear();
        }
        if (controlGroupIsNotVariationBuilder != null) {
          controlGroupIsNotVariationBuilder.clear();
        }
        if (badRequestBuilder != null) {
          badRequestBuilder.clear();
        }
        responseCaseValue = 0;
        response = null;
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ActivateExperiment.getActivateExperimentResponseDescriptor();
      }

      @Override
      public ActivateExperimentResponse getDefaultInstanceForType() {
        return ActivateExperimentResponse.getDefaultInstance();
      }

      @Override
      public ActivateExperimentResponse build() {
        ActivateExperimentResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ActivateExperimentResponse buildPartial() {
        ActivateExperimentResponse result = new ActivateExperimentResponse(this);
        if (protocolVersionBuilder == null) {
          result.protocolVersion = protocolVersion;
        } else {
          result.protocolVersion = protocolVersionBuilder.build();
        }
        if (responseCaseValue == 2) {
          if (activeExperimentInfoBuilder == null) {
            result.response = response;
          } else {
            result.response = activeExperimentInfoBuilder.build();
          }
        }
        if (responseCaseValue == 3) {
          if (controlGroupIsNotVariationBuilder == null) {
            result.response = response;
          } else {
            result.response = controlGroupIsNotVariationBuilder.build();
          }
        }
        if (responseCaseValue == 4) {
          if (badRequestBuilder == null) {
            result.response = response;
          } else {
            result.response = badRequestBuilder.build();
          }
        }
        result.responseCaseValue = responseCaseValue;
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
          int index,
          Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof ActivateExperimentResponse) {
          return mergeFrom((ActivateExperimentResponse) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ActivateExperimentResponse other) {
        if (other == ActivateExperimentResponse.getDefaultInstance()) return this;
        if (other.hasProtocolVersion()) {
          mergeProtocolVersion(other.getProtocolVersion());
        }
        switch (other.getResponseCase()) {
          case ACTIVE_EXPERIMENT_INFO: {
            mergeActiveExperimentInfo(other.getActiveExperimentInfo());
            break;
          }
          case CONTROL_GROUP_IS_NOT_VARIATION: {
            mergeControlGroupIsNotVariation(other.getControlGroupIsNotVariation());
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
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ActivateExperimentResponse parsedMessage = null;
        try {
          parsedMessage = ActivateExperimentResponse.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ActivateExperimentResponse) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      public ResponseCase getResponseCase() {
        return ResponseCase.forNumber(
            responseCaseValue);
      }

      public Builder clearResponse() {
        responseCaseValue = 0;
        response = null;
        onChanged();
        return this;
      }

      public boolean hasProtocolVersion() {
        return protocolVersionBuilder != null || protocolVersion != null;
      }

      public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
        if (protocolVersionBuilder == null) {
          return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
        } else {
          return protocolVersionBuilder.getMessage();
        }
      }

      public Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        if (protocolVersionBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          protocolVersion = value;
          onChanged();
        } else {
          protocolVersionBuilder.setMessage(value);
        }

        return this;
      }

      public Builder setProtocolVersion(
          ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
        if (protocolVersionBuilder == null) {
          protocolVersion = builderForValue.build();
          onChanged();
        } else {
          protocolVersionBuilder.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        if (protocolVersionBuilder == null) {
          if (protocolVersion != null) {
            protocolVersion =
                ProtocolVersionMerger.merge(protocolVersion, value);
          } else {
            protocolVersion = value;
          }
          onChanged();
        } else {
          protocolVersionBuilder.mergeFrom(value);
        }

        return this;
      }

      public Builder clearProtocolVersion() {
        if (protocolVersionBuilder == null) {
          protocolVersion = null;
          onChanged();
        } else {
          protocolVersion = null;
          protocolVersionBuilder = null;
        }

        return this;
      }

      public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {

        onChanged();
        return getProtocolVersionFieldBuilder().getBuilder();
      }

      public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
        if (protocolVersionBuilder != null) {
          return protocolVersionBuilder.getMessageOrBuilder();
        } else {
          return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
        }
      }

      public final SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
      getProtocolVersionFieldBuilder() {
        if (protocolVersionBuilder == null) {
          protocolVersionBuilder = new SingleFieldBuilderV3<>(
              getProtocolVersion(), getParentForChildren(), isClean());
          protocolVersion = null;
        }
        return protocolVersionBuilder;
      }

      public boolean hasActiveExperimentInfo() {
        return responseCaseValue == 2;
      }

      public ActiveExperimentInfo getActiveExperimentInfo() {
        if (activeExperimentInfoBuilder == null) {
          if (responseCaseValue == 2) {
            return (ActiveExperimentInfo) response;
          }
          return ActiveExperimentInfo.getDefaultInstance();
        } else {
          if (responseCaseValue == 2) {
            return activeExperimentInfoBuilder.getMessage();
          }
          return ActiveExperimentInfo.getDefaultInstance();
        }
      }

      public Builder setActiveExperimentInfo(ActiveExperimentInfo value) {
        if (activeExperimentInfoBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          response = value;
          onChanged();
        } else {
          activeExperimentInfoBuilder.setMessage(value);
        }
        responseCaseValue = 2;
        return this;
      }

      public Builder setActiveExperimentInfo(
          ActiveExperimentInfo.Builder builderForValue) {
        if (activeExperimentInfoBuilder == null) {
          response = builderForValue.build();
          onChanged();
        } else {
          activeExperimentInfoBuilder.setMessage(builderForValue.build());
        }
        responseCaseValue = 2;
        return this;
      }

      public Builder mergeActiveExperimentInfo(ActiveExperimentInfo value) {
        if (activeExperimentInfoBuilder == null) {
          if (responseCaseValue == 2 && response != ActiveExperimentInfo.getDefaultInstance()) {
            response = ActiveExperimentInfo.newBuilder((ActiveExperimentInfo) response).mergeFrom(value).buildPartial();
          } else {
            response = value;
          }
          onChanged();
        } else {
          if (responseCaseValue == 2) {
            activeExperimentInfoBuilder.mergeFrom(value);
          } else {
            activeExperimentInfoBuilder.setMessage(value);
          }
        }
        responseCaseValue = 2;
        return this;
      }

      public Builder clearActiveExperimentInfo() {
        if (activeExperimentInfoBuilder == null) {
          if (responseCaseValue == 2) {
            responseCaseValue = 0;
            response = null;
            onChanged();
          }
        } else {
          if (responseCaseValue == 2) {
            responseCaseValue = 0;
            response = null;
          }
          activeExperimentInfoBuilder.clear();
        }
        return this;
      }

      public ActiveExperimentInfo.Builder getActiveExperimentInfoBuilder() {
        return getActiveExperimentInfoFieldBuilder().getBuilder();
      }

      public ActiveExperimentInfoOrBuilder getActiveExperimentInfoOrBuilder() {
        if ((responseCaseValue == 2) && (activeExperimentInfoBuilder != null)) {
          return activeExperimentInfoBuilder.getMessageOrBuilder();
        } else {
          if (responseCaseValue == 2) {
            return (ActiveExperimentInfo) response;
          }
          return ActiveExperimentInfo.getDefaultInstance();
        }
      }

      public final SingleFieldBuilderV3<ActiveExperimentInfo, ActiveExperimentInfo.Builder, ActiveExperimentInfoOrBuilder>
      getActiveExperimentInfoFieldBuilder() {
        if (activeExperimentInfoBuilder == null) {
          if (!(responseCaseValue == 2)) {
            response = ActiveExperimentInfo.getDefaultInstance();
          }
          activeExperimentInfoBuilder = new SingleFieldBuilderV3<>(
              (ActiveExperimentInfo) response, getParentForChildren(), isClean());
          response = null;
        }
        responseCaseValue = 2;
        onChanged();
        return activeExperimentInfoBuilder;
      }

      public boolean hasControlGroupIsNotVariation() {
        return responseCaseValue == 3;
      }

      public ControlGroupIsNotVariation getControlGroupIsNotVariation() {
        if (controlGroupIsNotVariationBuilder == null) {
          if (responseCaseValue == 3) {
            return (ControlGroupIsNotVariation) response;
          }
          return ControlGroupIsNotVariation.getDefaultInstance();
        } else {
          if (responseCaseValue == 3) {
            return controlGroupIsNotVariationBuilder.getMessage();
          }
          return ControlGroupIsNotVariation.getDefaultInstance();
        }
      }

      public Builder setControlGroupIsNotVariation(ControlGroupIsNotVariation value) {
        if (controlGroupIsNotVariationBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          response = value;
          onChanged();
        } else {
          controlGroupIsNotVariationBuilder.setMessage(value);
        }
        responseCaseValue = 3;
        return this;
      }

      public Builder setControlGroupIsNotVariation(
          ControlGroupIsNotVariation.Builder builderForValue) {
        if (controlGroupIsNotVariationBuilder == null) {
          response = builderForValue.build();
          onChanged();
        } else {
          controlGroupIsNotVariationBuilder.setMessage(builderForValue.build());
        }
        responseCaseValue = 3;
        return this;
      }

      public Builder mergeControlGroupIsNotVariation(ControlGroupIsNotVariation value) {
        if (controlGroupIsNotVariationBuilder == null) {
          if (responseCaseValue == 3 && response != ControlGroupIsNotVariation.getDefaultInstance()) {
            response = ControlGroupIsNotVariation.newBuilder((ControlGroupIsNotVariation) response).mergeFrom(value).buildPartial();
          } else {
            response = value;
          }
          onChanged();
        } else {
          if (responseCaseValue == 3) {
            controlGroupIsNotVariationBuilder.mergeFrom(value);
          } else {
            controlGroupIsNotVariationBuilder.setMessage(value);
          }
        }
        responseCaseValue = 3;
        return this;
      }

      public Builder clearControlGroupIsNotVariation() {
        if (controlGroupIsNotVariationBuilder == null) {
          if (responseCaseValue == 3) {
            responseCaseValue = 0;
            response = null;
            onChanged();
          }
        } else {
          if (responseCaseValue == 3) {
            responseCaseValue = 0;
            response = null;
          }
          controlGroupIsNotVariationBuilder.clear();
        }
        return this;
      }

      public ControlGroupIsNotVariation.Builder getControlGroupIsNotVariationBuilder() {
        return getControlGroupIsNotVariationFieldBuilder().getBuilder();
      }

      public ControlGroupIsNotVariationOrBuilder getControlGroupIsNotVariationOrBuilder() {
        if ((responseCaseValue == 3) && (controlGroupIsNotVariationBuilder != null)) {
          return controlGroupIsNotVariationBuilder.getMessageOrBuilder();
        } else {
          if (responseCaseValue == 3) {
            return (ControlGroupIsNotVariation) response;
          }
          return ControlGroupIsNotVariation.getDefaultInstance();
        }
      }

      public final SingleFieldBuilderV3<ControlGroupIsNotVariation, ControlGroupIsNotVariation.Builder, ControlGroupIsNotVariationOrBuilder>
      getControlGroupIsNotVariationFieldBuilder() {
        if (controlGroupIsNotVariationBuilder == null) {
          if (!(responseCaseValue == 3)) {
            response = ControlGroupIsNotVariation.getDefaultInstance();
          }
          controlGroupIsNotVariationBuilder = new SingleFieldBuilderV3<>(
              (ControlGroupIsNotVariation) response, getParentForChildren(), isClean());
          response = null;
        }
        responseCaseValue = 3;
        onChanged();
        return controlGroupIsNotVariationBuilder;
      }

      public boolean hasBadRequest() {
        return responseCaseValue == 4;
      }

      public ErrorMessageOuterClass.BadRequest getBadRequest() {
        if (badRequestBuilder == null) {
          if (responseCaseValue == 4) {
            return (ErrorMessageOuterClass.BadRequest) response;
          }
          return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        } else {
          if (responseCaseValue == 4) {
            return badRequestBuilder.getMessage();
          }
          return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }
      }

      public Builder setBadRequest(ErrorMessageOuterClass.BadRequest value) {
        if (badRequestBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          response = value;
          onChanged();
        } else {
          badRequestBuilder.setMessage(value);
        }
        responseCaseValue = 4;
        return this;
      }

      public Builder setBadRequest(
          ErrorMessageOuterClass.BadRequest.Builder builderForValue) {
        if (badRequestBuilder == null) {
          response = builderForValue.build();
          onChanged();
        } else {
          badRequestBuilder.setMessage(builderForValue.build());
        }
        responseCaseValue = 4;
        return this;
      }

      public Builder mergeBadRequest(ErrorMessageOuterClass.BadRequest value) {
        if (badRequestBuilder == null) {
          if (responseCaseValue == 4 && response != ErrorMessageOuterClass.BadRequest.getDefaultInstance()) {
            response = BadRequestMerger.merge((ErrorMessageOuterClass.BadRequest) response, value);
          } else {
            response = value;
          }
          onChanged();
        } else {
          if (responseCaseValue == 4) {
            badRequestBuilder.mergeFrom(value);
          } else {
            badRequestBuilder.setMessage(value);
          }
        }
        responseCaseValue = 4;
        return this;
      }

      public Builder clearBadRequest() {
        if (badRequestBuilder == null) {
          if (responseCaseValue == 4) {
            responseCaseValue = 0;
            response = null;
            onChanged();
          }
        } else {
          if (responseCaseValue == 4) {
            responseCaseValue = 0;
            response = null;
          }
          badRequestBuilder.clear();
        }
        return this;
      }

      public ErrorMessageOuterClass.BadRequest.Builder getBadRequestBuilder() {
        return getBadRequestFieldBuilder().getBuilder();
      }

      public ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder() {
        if ((responseCaseValue == 4) && (badRequestBuilder != null)) {
          return badRequestBuilder.getMessageOrBuilder();
        } else {
          if (responseCaseValue == 4) {
            return (ErrorMessageOuterClass.BadRequest) response;
          }
          return ErrorMessageOuterClass.BadRequest.getDefaultInstance();
        }
      }

      public final SingleFieldBuilderV3<ErrorMessageOuterClass.BadRequest, ErrorMessageOuterClass.BadRequest.Builder, ErrorMessageOuterClass.BadRequestOrBuilder>
      getBadRequestFieldBuilder() {
        if (badRequestBuilder == null) {
          if (!(responseCaseValue == 4)) {
            response = ErrorMessageOuterClass.BadRequest.getDefaultInstance();
          }
          badRequestBuilder = new SingleFieldBuilderV3<>(
              (ErrorMessageOuterClass.BadRequest) response, getParentForChildren(), isClean());
          response = null;
        }
        responseCaseValue = 4;
        onChanged();
        return badRequestBuilder;
      }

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

  }

  public interface ActivateExperimentResponseOrBuilder extends
      MessageOrBuilder {
    boolean hasProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    boolean hasActiveExperimentInfo();

    ActivateExperimentResponse.ActiveExperimentInfo getActiveExperimentInfo();

    ActivateExperimentResponse.ActiveExperimentInfoOrBuilder getActiveExperimentInfoOrBuilder();

    boolean hasControlGroupIsNotVariation();

    ActivateExperimentResponse.ControlGroupIsNotVariation getControlGroupIsNotVariation();

    ActivateExperimentResponse.ControlGroupIsNotVariationOrBuilder getControlGroupIsNotVariationOrBuilder();

    boolean hasBadRequest();

    ErrorMessageOuterClass.BadRequest getBadRequest();

    ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

    ActivateExperimentResponse.ResponseCase getResponseCase();
  }

}
