package com.velvevia.protobuf.grpc.external.enrollment.sso;

import com.google.protobuf.Descriptors;

public final class RouteExternalUsers {

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  public static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserRequest_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserRequest_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserRequest_SsoOptions_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserRequest_SsoOptions_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserResponse_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserResponse_fieldAccessorTable;

  static {
    String[] descriptorData = {
      "\nHlivongo/protobuf/grpc/external/enrollment/sso/route_external_users.proto\u00121com.livongo.protobuf.grpc.external.enrollment.sso\u001a3livongo/protobuf/common/types/protocolVersion.proto\u001a\u001egoogle/protobuf/wrappers.proto\u001a)velvevia/protobuf/common/types/date.proto\u001aDlivongo/protobuf/grpc/external/enrollment/sso/routing_decision.proto\u001aBlivongo/protobuf/grpc/external/enrollment/sso/routing_reason.proto\u001a@livongo/protobuf/grpc/external/enrollment/questions/answer.proto\u001a0livongo/protobuf/common/user/responseTypes.proto\u001aHlivongo/protobuf/common/user/external_org/externalOrgUserPrimaryId.proto\u001a:livongo/protobuf/grpc/external/enrollment/common/tag.proto\u001aMlivongo/protobuf/grpc/external/enrollment/authentication/authentication.proto\"\u0097\u0011\n\u0018RouteExternalUserRequest\u0012L\n\u0010protocol_version\u0018\u0001 \u0001(\u000b22.com.livongo.protobuf.common.types.ProtocolVersion\u0012\u0014\n\fpartner_code\u0018\u0002 \u0001(\t\u0012.\n\breg_code\u0018\u0003 \u0001(\u000b2\u001c.google.protobuf.StringValue\u0012`\n\u0011external_org_type\u0018\u0004 \u0001(\u000e2E.com.livongo.protobuf.common.user.external_org.ExternalOrgType.Values\u0012\u0018\n\u0010external_user_id\u0018\u0005 \u0001(\t\u0012k\n\u000bsso_options\u00187 \u0001(\u000b2V.com.livongo.protobuf.grpc.external.enrollment.sso.RouteExternalUserRequest.SsoOptions\u0012P\n\u0007answers\u00188 \u0003(\u000b2?.com.livongo.protobuf.grpc.external.enrollment.questions.Answer\u0012G\n\u0004tags\u00189 \u0003(\u000b29.com.livongo.protobuf.grpc.external.enrollment.common.Tag\u00125\n\u000feligibility_mrn\u0018: \u0001(\u000b2\u001c.google.protobuf.StringValue\u001a\u00e0\u0005\n\nSsoOptions\u00124\n\u000erequestor_type\u0018\u0001 \u0001(\u000b2\u001c.google.protobuf.StringValue\u00122\n\frequestor_id\u0018\u0002 \u0001(\u000b2\u001c.google.protobuf.StringValue\u0012\u0019\n\u0011suppress_reg_flow\u0018\u0003 \u0001(\b\u0012\u0016\n\u000eis_oneapp_user\u0018\u0004 \u0001(\b\u0012?\n\u0019registration_callback_url\u0018\u0005 \u0001(\u000b2\u001c.google.protobuf.StringValue\u00125\n\u000futm_data_source\u0018\u0006 \u0001(\u000b2\u001c.google.protobuf.StringValue\u00120\n\nutm_source\u0018\u0007 \u0001(\u000b2\u001c.google.protobuf.StringValue\u00121\n\u000butm_content\u0018\b \u0001(\u000b2\u001c.google.protobuf.StringValue\u00120\n\nutm_medium\u0018\t \u0001(\u000b2\u001c.google.protobuf.StringValue\u0012.\n\butm_term\u0018\n \u0001(\u000b2\u001c.google.protobuf.StringValue\u00122\n\futm_campaign\u0018\u000b \u0001(\u000b2\u001c.google.protobuf.StringValue\u00124\n\u000eregcode_origin\u0018\f \u0001(\u000b2\u001c.google.protobuf.StringValue\u0012:\n\u0014cqm_trigger_location\u0018\r \u0001(\u000b2\u001c.google.protobuf.StringValue\u00127\n\u0011cqm_trigger_agent\u0018\u000e \u0001(\u000b2\u001c.google.protobuf.StringValue\u0012\u0017\n\u000fskip_pii_lookup\u0018\u000f \u0001(\bJ\u0004\b\u0006\u0010\u0007J\u0004\b\u0007\u00107R\u0011suppress_reg_flowR\u0013linked_program_nameR\nfirst_nameR\tlast_nameR\nbirth_dateR\u0007zipcodeR\u0006genderR\u0005emailR\u0017policy_holder_member_idR\u0016policy_holder_group_idR\bunder_13R\u0013guardian_first_nameR\u000eguardian_emailR\finsurer_codeR\u0011pharmacy_group_idR\u001apolicy_holder_relationshipR\u0018policy_holder_birth_dateR\u0018policy_holder_first_nameR\u0017policy_holder_last_nameR\u0012policy_holder_nameR\u000bemployee_idR\u0004ssn4R\u0018livongo_point_of_contactR\u0010are_you_pregnantR\u001cever_diagnosed_with_diabetesR\rdiabetes_typeR\fever_had_a1cR\u0016a1c_last_checked_valueR\u0015a1c_last_checked_dateR\u0012oral_diabetes_medsR\u0018injectable_diabetes_medsR ever_diagnosed_with_hypertensionR\u000egot_smartphoneR\u0015relative_has_diabetesR\u0016blood_test_prediabetesR\u000eare_you_activeR\u0016current_activity_levelR\teducationR\u0004raceR\u000brace_subsetR\u0007programR\u0018consent_labs_data_accessR\raddress_line1R\raddress_line2R\u0004cityR\u0005stateR\u0010supported_region\"\u00cd\u0003\n\u0019RouteExternalUserResponse\u0012L\n\u0010protocol_version\u0018\u0001 \u0001(\u000b22.com.livongo.protobuf.common.types.ProtocolVersion\u0012[\n\bdecision\u0018\u0002 \u0001(\u000e2I.com.livongo.protobuf.grpc.external.enrollment.sso.RoutingDecision.Values\u0012W\n\u0006reason\u0018\u0003 \u0001(\u000e2G.com.livongo.protobuf.grpc.external.enrollment.sso.RoutingReason.Values\u00121\n\u000btracking_id\u0018\u0004 \u0001(\u000b2\u001c.google.protobuf.StringValue\u0012\"\n\u0018registration_access_code\u0018\u0005 \u0001(\tH\0\u0012\u0016\n\flivongo_uuid\u0018\u0006 \u0001(\tH\0\u00121\n\u000bclient_code\u0018\u0007 \u0001(\u000b2\u001c.google.protobuf.StringValueB\n\n\bresponseb\u0006proto3"
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.getDescriptor(),
          com.google.protobuf.WrappersProto.getDescriptor(),
          com.velvevia.protobuf.common.types.DateOuterClass.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingDecisionOuterClass.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingReasonOuterClass.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.questions.AnswerOuterClass.getDescriptor(),
          com.velvevia.protobuf.common.user.ResponseTypes.getDescriptor(),
          com.velvevia.protobuf.common.user.external_org.ExternalOrgUserPrimaryIdOuterClass.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.common.TagOuterClass.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.authentication.Authentication.getDescriptor(),
        });
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserRequest_descriptor,
        new String[] { "ProtocolVersion", "PartnerCode", "RegCode", "ExternalOrgType", "ExternalUserId", "SsoOptions", "Answers", "Tags", "EligibilityMrn", });
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserRequest_SsoOptions_descriptor =
      internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserRequest_descriptor.getNestedTypes().get(0);
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserRequest_SsoOptions_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserRequest_SsoOptions_descriptor,
        new String[] { "RequestorType", "RequestorId", "SuppressRegFlow", "IsOneappUser", "RegistrationCallbackUrl", "UtmDataSource", "UtmSource", "UtmContent", "UtmMedium", "UtmTerm", "UtmCampaign", "RegcodeOrigin", "CqmTriggerLocation", "CqmTriggerAgent", "SkipPiiLookup", });
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserResponse_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserResponse_descriptor,
        new String[] { "ProtocolVersion", "Decision", "Reason", "TrackingId", "RegistrationAccessCode", "VelveviaUuid", "ClientCode", "Response", });
    com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.getDescriptor();
    com.google.protobuf.WrappersProto.getDescriptor();
    com.velvevia.protobuf.common.types.DateOuterClass.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingDecisionOuterClass.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingReasonOuterClass.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.questions.AnswerOuterClass.getDescriptor();
    com.velvevia.protobuf.common.user.ResponseTypes.getDescriptor();
    com.velvevia.protobuf.common.user.external_org.ExternalOrgUserPrimaryIdOuterClass.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.common.TagOuterClass.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.authentication.Authentication.getDescriptor();
  }

  public static com.google.protobuf.Descriptors.Descriptor
      getRequestDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserRequest_descriptor;
  }

  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      getRequestFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserRequest_fieldAccessorTable;
  }

  public static com.google.protobuf.Descriptors.Descriptor
      getSsoOptionsDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserRequest_SsoOptions_descriptor;
  }

  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      getSsoOptionsFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserRequest_SsoOptions_fieldAccessorTable;
  }

  public static com.google.protobuf.Descriptors.Descriptor
      getResponseDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserResponse_descriptor;
  }

  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      getResponseFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_sso_RouteExternalUserResponse_fieldAccessorTable;
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public  static final class RouteExternalUserResponse extends
      com.google.protobuf.GeneratedMessageV3 implements
      RouteExternalUserResponseOrBuilder {
    private static final long serialVersionUID = 0L;

    @java.lang.Override
    public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RouteExternalUsers.getResponseFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              RouteExternalUserResponse.class, RouteExternalUserResponse.Builder.class);
    }

    // Number of the field currently held in response_ (5 or 6), 0 when none is set.
    public int responseCase_ = 0;
    public java.lang.Object response_;

    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

    public static final int DECISION_FIELD_NUMBER = 2;
    public int decision_;
    /**
     * <code>RoutingDecision.Values decision = 2;</code>
     */
    @java.lang.Override
    public com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingDecisionOuterClass.RoutingDecision.Values getDecision() {
      com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingDecisionOuterClass.RoutingDecision.Values result = com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingDecisionOuterClass.RoutingDecision.Values.valueOf(decision_);
      return result == null ? com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingDecisionOuterClass.RoutingDecision.Values.UNRECOGNIZED : result;
    }

    public static final int REASON_FIELD_NUMBER = 3;
    public int reason_;
    /**
     * <code>RoutingReason.Values reason = 3;</code>
     */
    @java.lang.Override
    public com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingReasonOuterClass.RoutingReason.Values getReason() {
      com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingReasonOuterClass.RoutingReason.Values result = com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingReasonOuterClass.RoutingReason.Values.valueOf(reason_);
      return result == null ? com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingReasonOuterClass.RoutingReason.Values.UNRECOGNIZED : result;
    }

    public static final int TRACKING_ID_FIELD_NUMBER = 4;
    public com.google.protobuf.StringValue trackingId_;

    public static final int REGISTRATION_ACCESS_CODE_FIELD_NUMBER = 5;
    /**
     * <code>string registration_access_code = 5;</code>
     */
    @java.lang.Override
    public java.lang.String getRegistrationAccessCode() {
      java.lang.Object ref = "";
      if (responseCase_ == 5) {
        ref = response_;
      }
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (responseCase_ == 5) {
          response_ = s;
        }
        return s;
      }
    }
    /**
     * <code>string registration_access_code = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRegistrationAccessCodeBytes() {
      java.lang.Object ref = "";
      if (responseCase_ == 5) {
        ref = response_;
      }
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        if (responseCase_ == 5) {
          response_ = b;
        }
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VELVEVIA_UUID_FIELD_NUMBER = 6;
    @java.lang.Override
    public java.lang.String getVelveviaUuid() {
      java.lang.Object ref = "";
      if (responseCase_ == 6) {
        ref = response_;
      }
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (responseCase_ == 6) {
          response_ = s;
        }
        return s;
      }
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVelveviaUuidBytes() {
      java.lang.Object ref = "";
      if (responseCase_ == 6) {
        ref = response_;
      }
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        if (responseCase_ == 6) {
          response_ = b;
        }
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CLIENT_CODE_FIELD_NUMBER = 7;
    public com.google.protobuf.StringValue clientCode_;

    public byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (protocolVersion_ != null) {
        output.writeMessage(1, getProtocolVersion());
      }
      if (decision_ != com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingDecisionOuterClass.RoutingDecision.Values.INVALID.getNumber()) {
        output.writeEnum(2, decision_);
      }
      if (reason_ != com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingReasonOuterClass.RoutingReason.Values.INVALID.getNumber()) {
        output.writeEnum(3, reason_);
      }
      if (trackingId_ != null) {
        output.writeMessage(4, getTrackingId());
      }
      if (responseCase_ == 5) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 5, response_);
      }
      if (responseCase_ == 6) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 6, response_);
      }
      if (clientCode_ != null) {
        output.writeMessage(7, getClientCode());
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (protocolVersion_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getProtocolVersion());
      }
      if (decision_ != com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingDecisionOuterClass.RoutingDecision.Values.INVALID.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, decision_);
      }
      if (reason_ != com.velvevia.protobuf.grpc.external.enrollment.sso.RoutingReasonOuterClass.RoutingReason.Values.INVALID.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, reason_);
      }
      if (trackingId_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getTrackingId());
      }
      if (responseCase_ == 5) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, response_);
      }
      if (responseCase_ == 6) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, response_);
      }
      if (clientCode_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getClientCode());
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
      if (!(obj instanceof RouteExternalUserResponse)) {
        return super.equals(obj);
      }
      RouteExternalUserResponse other = (RouteExternalUserResponse) obj;

      if (hasProtocolVersion() != other.hasProtocolVersion()) return false;
      if (hasProtocolVersion()) {
        if (!getProtocolVersion()
            .equals(other.getProtocolVersion())) return false;
      }
      if (decision_ != other.decision_) return false;
      if (reason_ != other.reason_) return false;
      if (hasTrackingId() != other.hasTrackingId()) return false;
      if (hasTrackingId()) {
        if (!getTrackingId()
            .equals(other.getTrackingId())) return false;
      }
      if (hasClientCode() != other.hasClientCode()) return false;
      if (hasClientCode()) {
        if (!getClientCode()
            .equals(other.getClientCode())) return false;
      }
      if (!getResponseCase().equals(other.getResponseCase())) return false;
      switch (responseCase_) {
        case 5:
          if (!getRegistrationAccessCode()
              .equals(other.getRegistrationAccessCode())) return false;
          break;
        case 6:
          if (!getVelveviaUuid()
              .equals(other.getVelveviaUuid())) return false;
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
      hash = (37 * hash) + DECISION_FIELD_NUMBER;
      hash = (53 * hash) + decision_;
      hash = (37 * hash) + REASON_FIELD_NUMBER;
      hash = (53 * hash) + reason_;
      if (hasTrackingId()) {
        hash = (37 * hash) + TRACKING_ID_FIELD_NUMBER;
        hash = (53 * hash) + getTrackingId().hashCode();
      }
      if (hasClientCode()) {
        hash = (37 * hash) + CLIENT_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getClientCode().hashCode();
      }
      switch (responseCase_) {
        case 5:
          hash = (37 * hash) + REGISTRATION_ACCESS_CODE_FIELD_NUMBER;
          hash = (53 * hash) + getRegistrationAccessCode().hashCode();
          break;
        case 6:
          hash = (37 * hash) + VELVEVIA_UUID_FIELD_NUMBER;
          hash = (53 * hash) + getVelveviaUuid().hashCode();
          break;
        case 0:
        default:
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static RouteExternalUserResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }
    public static RouteExternalUserResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }
    public static RouteExternalUserResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(parser, input);
    }

    public static RouteExternalUserResponse.Builder newBuilder() {
      return defaultInstance.toBuilder();
    }
    public static RouteExternalUserResponse.Builder newBuilder(RouteExternalUserResponse prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    public static final RouteExternalUserResponse defaultInstance = new RouteExternalUserResponse();

    public static final com.google.protobuf.Parser<RouteExternalUserResponse>
        parser = new com.google.protobuf.AbstractParser<RouteExternalUserResponse>() {
      @java.lang.Override
      public RouteExternalUserResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new RouteExternalUserResponse(input, extensionRegistry);
      }
    };

  }

}
