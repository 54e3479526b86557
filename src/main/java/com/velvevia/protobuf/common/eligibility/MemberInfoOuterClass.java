/*
 * Defines the MemberInfo protocol buffer message with its Builder, its parser and the static
 * descriptor data that reflection relies on. MemberInfo is an immutable holder of ten fields: four
 * plain strings (clientCode, firstName, lastName, regCode) that read as "" when absent, and six
 * message fields, five StringValue wrappers plus a Date, where a null reference means unset. Bytes
 * enter through PARSER, which every static parseFrom overload reaches, and the stream constructor
 * decodes them. writeTo and getSerializedSize turn a message back into bytes using the same skip
 * rules. Builder keeps mutable copies of each field, and buildPartial copies them into a fresh
 * MemberInfo. The outer class builds the file descriptor and field accessor table once in its
 * static initializers, and reflective calls such as setField depend on both.
 */
package com.velvevia.protobuf.common.eligibility;

/**
 * Holds the message class, its read-only interface and the shared descriptor state; every member
 * declared here is static.
 */
public final class MemberInfoOuterClass {
  /**
   * Adds nothing to the registry, since the body is empty; the full-registry overload below
   * funnels into this one.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the ExtensionRegistryLite overload. Without it, overload resolution would
    // pick this same method and it would recurse until the stack overflowed.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Within this file its fields are written only by the constructors, by Builder.buildPartial on a
   * new instance, and by getters that swap a string field between its String and ByteString forms;
   * all other code only reads them.
   */
  public static final class MemberInfo extends com.google.protobuf.GeneratedMessageV3 implements com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfoOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Used by Builder.buildPartial. This constructor sets no field itself, so the four string
     * fields are null until buildPartial copies the builder's values in.
     */
    public MemberInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets the four string fields to "" so getters and writeTo never meet null. Message fields
     * keep Java's null, which reads as unset. DEFAULT_INSTANCE and the stream constructor both
     * start from here.
     */
    public MemberInfo() {
      this.clientCode = "";
      this.firstName = "";
      this.lastName = "";
      this.regCode = "";
    }

    /**
     * Lets the protobuf runtime create an empty instance reflectively; the parameter only selects
     * this overload and is ignored.
     */
    @java.lang.Override
    public java.lang.Object newInstance(
        com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new MemberInfo();
    }

    /**
     * Returns the tags the parser did not recognise. They are kept so writeTo can emit them again
     * and so equals and hashCode take them into account.
     */
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Decodes one MemberInfo from the stream, reading tags until end of input. Each tag is
     * fieldNumber * 8 + wireType, and every field here uses wire type 2 (length-delimited). So
     * field 1 arrives as 1 * 8 + 2 = 10, field 6 as 50 and field 10 as 82. A tag matching no case
     * is kept in the unknown set rather than dropped.
     */
    public MemberInfo(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Runs the default constructor first, so every string field starts as "" and any field
      // absent from the input keeps its proto3 default.
      this();
      // A null registry fails at once, before any byte is read.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      // Collected locally and assigned to the message only in the finally block, so even a failed
      // parse leaves the partial message carrying every unknown tag read so far.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which case 0 turns into the end of the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // If velveviaUuid already appeared earlier in the same input, the new occurrence is
            // merged into the old one instead of replacing it. The old value becomes a builder,
            // the new one is read, and then it is merged on top. With a single occurrence,
            // subBuilder stays null and the read value is used as is. The other message-field
            // cases follow the same steps.
            case 10: {
              com.google.protobuf.StringValue.Builder subBuilder = null;
              if (velveviaUuid != null) {
                subBuilder = velveviaUuid.toBuilder();
              }
              velveviaUuid = input.readMessage(com.google.protobuf.StringValue.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(velveviaUuid);
                velveviaUuid = subBuilder.buildPartial();
              }
              break;
            }
            case 18: {
              com.google.protobuf.StringValue.Builder subBuilder = null;
              if (velveviaPid != null) {
                subBuilder = velveviaPid.toBuilder();
              }
              velveviaPid = input.readMessage(com.google.protobuf.StringValue.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(velveviaPid);
                velveviaPid = subBuilder.buildPartial();
              }
              break;
            }
            case 26: {
              // Plain strings are replaced, not merged, so if field 3 repeats, the last value
              // wins. readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that
              // are not valid UTF-8, which ends the parse.
              clientCode = input.readStringRequireUtf8();
              break;
            }
            case 34: {
              firstName = input.readStringRequireUtf8();
              break;
            }
            case 42: {
              lastName = input.readStringRequireUtf8();
              break;
            }
            // birthDate is decoded with the Date parser and, like the wrappers, merged with an
            // earlier occurrence when the field repeats.
            case 50: {
              com.velvevia.protobuf.common.types.DateOuterClass.Date.Builder subBuilder = null;
              if (birthDate != null) {
                subBuilder = birthDate.toBuilder();
              }
              birthDate = input.readMessage(com.velvevia.protobuf.common.types.DateOuterClass.Date.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(birthDate);
                birthDate = subBuilder.buildPartial();
              }
              break;
            }
            case 58: {
              com.google.protobuf.StringValue.Builder subBuilder = null;
              if (insuranceMemberId != null) {
                subBuilder = insuranceMemberId.toBuilder();
              }
              insuranceMemberId = input.readMessage(com.google.protobuf.StringValue.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(insuranceMemberId);
                insuranceMemberId = subBuilder.buildPartial();
              }
              break;
            }
            case 66: {
              com.google.protobuf.StringValue.Builder subBuilder = null;
              if (insuranceGroupId != null) {
                subBuilder = insuranceGroupId.toBuilder();
              }
              insuranceGroupId = input.readMessage(com.google.protobuf.StringValue.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(insuranceGroupId);
                insuranceGroupId = subBuilder.buildPartial();
              }
              break;
            }
            case 74: {
              com.google.protobuf.StringValue.Builder subBuilder = null;
              if (insurerName != null) {
                subBuilder = insurerName.toBuilder();
              }
              insurerName = input.readMessage(com.google.protobuf.StringValue.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(insurerName);
                insurerName = subBuilder.buildPartial();
              }
              break;
            }
            // Field 10 carries tag 10 * 8 + 2 = 82.
            case 82: {
              regCode = input.readStringRequireUtf8();
              break;
            }
            // Any other tag lands here and is kept in unknownFields. That includes a known field
            // number sent with a different wire type, because its tag then matches no case. A
            // false return from parseUnknownField ends the loop just as end of input would.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partially filled message is attached, so callers such as Builder.mergeFrom can
        // recover the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Plain I/O failures are wrapped in the protobuf exception type, which the constructor
        // declares, again with the partial message attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so the message always carries the unknown tags
        // collected so far, whether parsing finished or threw.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Static, so the descriptor is available without an instance. It forwards to the outer class,
     * which built it once at class load.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.getMemberInfoDescriptor();
    }

    /**
     * ensureFieldAccessorsInitialized binds the shared table to MemberInfo and its Builder on
     * first use. Reflective reads such as getField go through it.
     */
    @java.lang.Override
    public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.getFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo.class, com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo.Builder.class);
    }

    /**
     * Holds a String or a ByteString, whichever form was last requested. After parsing it holds a
     * String. getClientCodeBytes swaps in the encoded ByteString and getClientCode swaps back.
     * volatile makes a swapped-in value visible to other threads; two threads racing on the same
     * conversion both produce equal values.
     */
    public volatile java.lang.Object clientCode;
    /**
     * Deprecated in the schema, but still parsed, written, merged, compared and hashed like the
     * other strings.
     */
    @java.lang.Deprecated
    public java.lang.String getClientCode() {
      java.lang.Object ref = clientCode;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Caches the decoded String in place of the bytes, so the next call takes the fast branch.
        clientCode = s;
        return s;
      }
    }
    /**
     * Encodes the String to UTF-8 and stores the ByteString in its place. writeTo and
     * getSerializedSize call this for their emptiness check, so after serialization the field
     * holds bytes. For example, "AB" becomes a two-byte ByteString.
     */
    @java.lang.Deprecated
    public com.google.protobuf.ByteString
        getClientCodeBytes() {
      java.lang.Object ref = clientCode;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        clientCode = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Same String-or-ByteString storage as clientCode.
     */
    public volatile java.lang.Object firstName;
    public java.lang.String getFirstName() {
      java.lang.Object ref = firstName;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        firstName = s;
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getFirstNameBytes() {
      java.lang.Object ref = firstName;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        firstName = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Same storage as clientCode. An empty lastName is never written and reads back as "".
     */
    public volatile java.lang.Object lastName;
    public java.lang.String getLastName() {
      java.lang.Object ref = lastName;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        lastName = s;
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getLastNameBytes() {
      java.lang.Object ref = lastName;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        lastName = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field numbers used by hashCode; the same numbers are passed to writeMessage and writeString
     * in writeTo. Each must match the case label in the stream constructor, where it appears as
     * number * 8 + 2.
     */
    public static final int VELVEVIA_UUID_FIELD_NUMBER = 1;
    /**
     * null means unset. hasVelveviaUuid tells an unset wrapper from one holding "", which plain
     * string fields such as firstName cannot do.
     */
    public com.google.protobuf.StringValue velveviaUuid;
    public boolean hasVelveviaUuid() {
      return velveviaUuid != null;
    }
    public com.google.protobuf.StringValue getVelveviaUuid() {
      // Never returns null. An unset field reads as the default instance, so check hasVelveviaUuid
      // when presence matters.
      return velveviaUuid == null ? com.google.protobuf.StringValue.getDefaultInstance() : velveviaUuid;
    }
    public com.google.protobuf.StringValueOrBuilder getVelveviaUuidOrBuilder() {
      return getVelveviaUuid();
    }

    /**
     * Same presence rule as velveviaUuid: null means unset, and getVelveviaPid falls back to the
     * default instance.
     */
    public static final int VELVEVIA_PID_FIELD_NUMBER = 2;
    public com.google.protobuf.StringValue velveviaPid;
    public boolean hasVelveviaPid() {
      return velveviaPid != null;
    }
    public com.google.protobuf.StringValue getVelveviaPid() {
      return velveviaPid == null ? com.google.protobuf.StringValue.getDefaultInstance() : velveviaPid;
    }
    public com.google.protobuf.StringValueOrBuilder getVelveviaPidOrBuilder() {
      return getVelveviaPid();
    }

    /**
     * Fields 3, 4 and 5 have no has-method. A plain proto3 string cannot tell an unset value from
     * "", and writeTo skips both cases alike.
     */
    public static final int CLIENT_CODE_FIELD_NUMBER = 3;

    public static final int FIRST_NAME_FIELD_NUMBER = 4;

    public static final int LAST_NAME_FIELD_NUMBER = 5;

    /**
     * birthDate is a message field, so unlike the plain strings it keeps presence, which
     * hasBirthDate reports.
     */
    public static final int BIRTH_DATE_FIELD_NUMBER = 6;
    public com.velvevia.protobuf.common.types.DateOuterClass.Date birthDate;
    public boolean hasBirthDate() {
      return birthDate != null;
    }
    public com.velvevia.protobuf.common.types.DateOuterClass.Date getBirthDate() {
      return birthDate == null ? com.velvevia.protobuf.common.types.DateOuterClass.Date.getDefaultInstance() : birthDate;
    }
    /**
     * On the message this is just the value itself, since there is no nested builder to expose.
     */
    public com.velvevia.protobuf.common.types.DateOuterClass.DateOrBuilder getBirthDateOrBuilder() {
      return getBirthDate();
    }

    /**
     * The three insurance wrappers follow velveviaUuid's rules. null is unset, getters fall back
     * to the default instance, and writeTo emits them whenever they are set, even when they hold
     * "".
     */
    public static final int INSURANCE_MEMBER_ID_FIELD_NUMBER = 7;
    public com.google.protobuf.StringValue insuranceMemberId;
    public boolean hasInsuranceMemberId() {
      return insuranceMemberId != null;
    }
    public com.google.protobuf.StringValue getInsuranceMemberId() {
      return insuranceMemberId == null ? com.google.protobuf.StringValue.getDefaultInstance() : insuranceMemberId;
    }
    public com.google.protobuf.StringValueOrBuilder getInsuranceMemberIdOrBuilder() {
      return getInsuranceMemberId();
    }

    public static final int INSURANCE_GROUP_ID_FIELD_NUMBER = 8;
    public com.google.protobuf.StringValue insuranceGroupId;
    public boolean hasInsuranceGroupId() {
      return insuranceGroupId != null;
    }
    public com.google.protobuf.StringValue getInsuranceGroupId() {
      return insuranceGroupId == null ? com.google.protobuf.StringValue.getDefaultInstance() : insuranceGroupId;
    }
    public com.google.protobuf.StringValueOrBuilder getInsuranceGroupIdOrBuilder() {
      return getInsuranceGroupId();
    }

    public static final int INSURER_NAME_FIELD_NUMBER = 9;
    public com.google.protobuf.StringValue insurerName;
    public boolean hasInsurerName() {
      return insurerName != null;
    }
    public com.google.protobuf.StringValue getInsurerName() {
      return insurerName == null ? com.google.protobuf.StringValue.getDefaultInstance() : insurerName;
    }
    public com.google.protobuf.StringValueOrBuilder getInsurerNameOrBuilder() {
      return getInsurerName();
    }

    /**
     * Field 10 is the last known field written, just before the unknown fields.
     */
    public static final int REG_CODE_FIELD_NUMBER = 10;

    /**
     * Same String-or-ByteString storage as clientCode. regCode has no presence, and
     * Builder.mergeFrom copies it only when it is non-empty.
     */
    public volatile java.lang.Object regCode;
    public java.lang.String getRegCode() {
      java.lang.Object ref = regCode;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        regCode = s;
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRegCodeBytes() {
      java.lang.Object ref = regCode;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        regCode = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Caches the isInitialized result: -1 means not yet checked, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The check always succeeds here. The first call records 1, so later calls return at once.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the set fields in ascending field number, then any preserved unknown fields. Message
     * fields are written whenever they are non-null, even if empty. String fields are written only
     * when their UTF-8 bytes are non-empty. The bytes written must add up to getSerializedSize,
     * because a caller that embeds this message writes that size as the length prefix before
     * calling writeTo.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (velveviaUuid != null) {
        output.writeMessage(1, getVelveviaUuid());
      }
      if (velveviaPid != null) {
        output.writeMessage(2, getVelveviaPid());
      }
      // getClientCodeBytes converts the field and caches the bytes, so writeString below receives
      // a ByteString and does not encode the text again.
      if (!getClientCodeBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 3, clientCode);
      }
      if (!getFirstNameBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 4, firstName);
      }
      if (!getLastNameBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 5, lastName);
      }
      if (birthDate != null) {
        output.writeMessage(6, getBirthDate());
      }
      if (insuranceMemberId != null) {
        output.writeMessage(7, getInsuranceMemberId());
      }
      if (insuranceGroupId != null) {
        output.writeMessage(8, getInsuranceGroupId());
      }
      if (insurerName != null) {
        output.writeMessage(9, getInsurerName());
      }
      if (!getRegCodeBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 10, regCode);
      }
      // Unknown fields go last, so a message that is parsed and rewritten still keeps the tags
      // this class does not know.
      unknownFields.writeTo(output);
    }

    /**
     * Has to count exactly the bytes writeTo emits, with the same skip conditions. For example,
     * firstName "Ann" adds 1 tag byte + 1 length byte + 3 = 5. A set but empty velveviaUuid still
     * adds 2 (tag plus zero length).
     */
    public int getSerializedSize() {
      // memoizedSize stays -1 until the first call. Swapping a string between String and
      // ByteString does not change its byte count, so the cached total stays valid.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (velveviaUuid != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getVelveviaUuid());
      }
      if (velveviaPid != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getVelveviaPid());
      }
      if (!getClientCodeBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, clientCode);
      }
      if (!getFirstNameBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, firstName);
      }
      if (!getLastNameBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, lastName);
      }
      if (birthDate != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getBirthDate());
      }
      if (insuranceMemberId != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getInsuranceMemberId());
      }
      if (insuranceGroupId != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, getInsuranceGroupId());
      }
      if (insurerName != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, getInsurerName());
      }
      if (!getRegCodeBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(10, regCode);
      }
      // Unknown fields count too, matching the last step of writeTo.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two MemberInfo values are equal when presence and value agree for every message field, the
     * four strings match by content, and the unknown fields match. For example, an unset
     * velveviaUuid and one set to "" differ, while an unset firstName and "" are the same.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo)) {
        // Objects of any other type are handed to the superclass equals rather than rejected here.
        return super.equals(obj);
      }
      com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo other = (com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo) obj;

      // Presence is compared before values because getVelveviaUuid returns the default instance
      // when unset, and that would compare equal to a wrapper explicitly set to "".
      if (hasVelveviaUuid() != other.hasVelveviaUuid()) return false;
      if (hasVelveviaUuid()) {
        if (!getVelveviaUuid()
            .equals(other.getVelveviaUuid())) return false;
      }
      if (hasVelveviaPid() != other.hasVelveviaPid()) return false;
      if (hasVelveviaPid()) {
        if (!getVelveviaPid()
            .equals(other.getVelveviaPid())) return false;
      }
      // getClientCode decodes and caches a String on both sides, so one side holding bytes and the
      // other holding a String still compare by text.
      if (!getClientCode()
          .equals(other.getClientCode())) return false;
      if (!getFirstName()
          .equals(other.getFirstName())) return false;
      if (!getLastName()
          .equals(other.getLastName())) return false;
      if (hasBirthDate() != other.hasBirthDate()) return false;
      if (hasBirthDate()) {
        if (!getBirthDate()
            .equals(other.getBirthDate())) return false;
      }
      if (hasInsuranceMemberId() != other.hasInsuranceMemberId()) return false;
      if (hasInsuranceMemberId()) {
        if (!getInsuranceMemberId()
            .equals(other.getInsuranceMemberId())) return false;
      }
      if (hasInsuranceGroupId() != other.hasInsuranceGroupId()) return false;
      if (hasInsuranceGroupId()) {
        if (!getInsuranceGroupId()
            .equals(other.getInsuranceGroupId())) return false;
      }
      if (hasInsurerName() != other.hasInsurerName()) return false;
      if (hasInsurerName()) {
        if (!getInsurerName()
            .equals(other.getInsurerName())) return false;
      }
      if (!getRegCode()
          .equals(other.getRegCode())) return false;
      // Unknown fields take part in equality, so two messages with the same known fields but
      // different extra tags are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Mixes in the descriptor, then the number and value of each present field, then the unknown
     * fields, and caches the result. The same fields that equals checks feed the hash, so equal
     * messages hash alike.
     */
    @java.lang.Override
    public int hashCode() {
      // 0 doubles as "not computed", so a message whose hash works out to exactly 0 recomputes it
      // on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasVelveviaUuid()) {
        // Mixing in the field number keeps the same text in velveviaUuid and in velveviaPid from
        // contributing the same way. int arithmetic here wraps silently on overflow.
        hash = (37 * hash) + VELVEVIA_UUID_FIELD_NUMBER;
        hash = (53 * hash) + getVelveviaUuid().hashCode();
      }
      if (hasVelveviaPid()) {
        hash = (37 * hash) + VELVEVIA_PID_FIELD_NUMBER;
        hash = (53 * hash) + getVelveviaPid().hashCode();
      }
      // Strings have no presence, so they are always mixed in, even when they are "".
      hash = (37 * hash) + CLIENT_CODE_FIELD_NUMBER;
      hash = (53 * hash) + getClientCode().hashCode();
      hash = (37 * hash) + FIRST_NAME_FIELD_NUMBER;
      hash = (53 * hash) + getFirstName().hashCode();
      hash = (37 * hash) + LAST_NAME_FIELD_NUMBER;
      hash = (53 * hash) + getLastName().hashCode();
      if (hasBirthDate()) {
        hash = (37 * hash) + BIRTH_DATE_FIELD_NUMBER;
        hash = (53 * hash) + getBirthDate().hashCode();
      }
      if (hasInsuranceMemberId()) {
        hash = (37 * hash) + INSURANCE_MEMBER_ID_FIELD_NUMBER;
        hash = (53 * hash) + getInsuranceMemberId().hashCode();
      }
      if (hasInsuranceGroupId()) {
        hash = (37 * hash) + INSURANCE_GROUP_ID_FIELD_NUMBER;
        hash = (53 * hash) + getInsuranceGroupId().hashCode();
      }
      if (hasInsurerName()) {
        hash = (37 * hash) + INSURER_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getInsurerName().hashCode();
      }
      hash = (37 * hash) + REG_CODE_FIELD_NUMBER;
      hash = (53 * hash) + getRegCode().hashCode();
      // Unknown fields are mixed in last, matching their place in equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload goes through PARSER, which runs the stream constructor and then
     * checks isInitialized; that check always passes for this type.
     */
    public static com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream variants use parseWithIOException, so a read failure surfaces as the original
     * IOException instead of being wrapped.
     */
    public static com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream. It returns null when the stream is already at its end.
     */
    public static com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Builders obtained from here always start empty, whatever this instance holds.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // toBuilder on DEFAULT_INSTANCE takes its cheap branch and returns a fresh, empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo prototype) {
      // Starts empty and merges in the prototype. Its set message fields merge and only its
      // non-empty strings are copied.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Copies this message into a new Builder through mergeFrom. The default instance skips the
     * merge because it holds nothing.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used by the runtime when this message sits inside another message's builder; the parent is
     * then notified when this builder changes.
     */
    @java.lang.Override
    public Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of MemberInfo. Each message field is held either in a plain field or,
     * once a nested builder has been requested, in a SingleFieldBuilderV3, and the plain field is
     * then null; every accessor checks which of the two is in use. Plain string fields use the
     * same String-or-ByteString storage as the message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfoOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.getMemberInfoDescriptor();
      }


      /**
       * Same table as on the message side, so reflective setField and getField on the builder
       * resolve to the accessors below.
       */
      public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.getFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo.class, com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo.Builder.class);
      }

      public Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Used for builders nested under a parent builder; onChanged calls then propagate to that
       * parent.
       */
      public Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      // Singular message fields create their field builders lazily, so the flag is only read here.
      public final void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field to unset or "" and drops any nested field builders, so a later
       * getVelveviaUuidBuilder call starts from an empty wrapper. super.clear() runs first and
       * resets the inherited state, including unknown fields.
       */
      public Builder clear() {
        super.clear();
        // Both branches null the plain field. The else branch also discards the field builder,
        // which is what lets hasVelveviaUuid turn false again.
        if (velveviaUuidBuilder_ == null) {
          velveviaUuid = null;
        } else {
          velveviaUuid = null;
          velveviaUuidBuilder_ = null;
        }
        if (velveviaPidBuilder_ == null) {
          velveviaPid = null;
        } else {
          velveviaPid = null;
          velveviaPidBuilder_ = null;
        }
        // Strings go back to "" rather than null, as the getters and buildPartial expect.
        clientCode = "";

        firstName = "";

        lastName = "";

        if (birthDateBuilder_ == null) {
          birthDate = null;
        } else {
          birthDate = null;
          birthDateBuilder_ = null;
        }
        if (insuranceMemberIdBuilder_ == null) {
          insuranceMemberId = null;
        } else {
          insuranceMemberId = null;
          insuranceMemberIdBuilder_ = null;
        }
        if (insuranceGroupIdBuilder_ == null) {
          insuranceGroupId = null;
        } else {
          insuranceGroupId = null;
          insuranceGroupIdBuilder_ = null;
        }
        if (insurerNameBuilder_ == null) {
          insurerName = null;
        } else {
          insurerName = null;
          insurerNameBuilder_ = null;
        }
        regCode = "";

        return this;
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.getMemberInfoDescriptor();
      }

      /**
       * Returns DEFAULT_INSTANCE, the same empty message that the clear methods for strings read
       * their "" from.
       */
      public com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo getDefaultInstanceForType() {
        return com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo.getDefaultInstance();
      }

      /**
       * Same as buildPartial plus the initialization check. Since isInitialized always returns
       * true here, build never throws for an unset field.
       */
      public com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo build() {
        com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Creates a MemberInfo and copies every field into it, taking each message value from its
       * nested field builder when one exists. The builder stays usable afterwards, and later edits
       * to it do not reach the returned message.
       */
      public com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo buildPartial() {
        com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo result = new com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo(this);
        if (velveviaUuidBuilder_ == null) {
          result.velveviaUuid = velveviaUuid;
        } else {
          result.velveviaUuid = velveviaUuidBuilder_.build();
        }
        if (velveviaPidBuilder_ == null) {
          result.velveviaPid = velveviaPid;
        } else {
          result.velveviaPid = velveviaPidBuilder_.build();
        }
        // String and ByteString are both immutable, so the message can share the builder's
        // reference in whichever form it is held.
        result.clientCode = clientCode;
        result.firstName = firstName;
        result.lastName = lastName;
        if (birthDateBuilder_ == null) {
          result.birthDate = birthDate;
        } else {
          result.birthDate = birthDateBuilder_.build();
        }
        if (insuranceMemberIdBuilder_ == null) {
          result.insuranceMemberId = insuranceMemberId;
        } else {
          result.insuranceMemberId = insuranceMemberIdBuilder_.build();
        }
        if (insuranceGroupIdBuilder_ == null) {
          result.insuranceGroupId = insuranceGroupId;
        } else {
          result.insuranceGroupId = insuranceGroupIdBuilder_.build();
        }
        if (insurerNameBuilder_ == null) {
          result.insurerName = insurerName;
        } else {
          result.insurerName = insurerNameBuilder_.build();
        }
        result.regCode = regCode;
        // onBuilt marks this builder clean, so a later change notifies the parent again.
        onBuilt();
        return result;
      }

      /**
       * Returns the Builder type; the copy itself is made by the superclass.
       */
      public Builder clone() {
        return super.clone();
      }
      /**
       * setField, clearField, clearOneof and the repeated-field methods all defer to the
       * superclass, which locates the matching accessor through the field accessor table by
       * descriptor.
       */
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.setField(field, value);
      }
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * A MemberInfo goes to the typed merge below; any other Message goes to the superclass's
       * reflective merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo) {
          return mergeFrom((com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges other into this builder. Set message fields are merged field by field, non-empty
       * strings overwrite, and unknown fields are combined. For example, if this builder holds
       * firstName "Ann" and other holds "", firstName stays "Ann"; if other holds "Bo", it becomes
       * "Bo". A merge can therefore never clear a string.
       */
      public Builder mergeFrom(com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo other) {
        // Merging the shared empty message changes nothing, so it returns at once, without even
        // calling onChanged.
        if (other == com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo.getDefaultInstance()) return this;
        if (other.hasVelveviaUuid()) {
          mergeVelveviaUuid(other.getVelveviaUuid());
        }
        if (other.hasVelveviaPid()) {
          mergeVelveviaPid(other.getVelveviaPid());
        }
        // getClientCode has just converted other's field to a String, so that String is the
        // reference copied here.
        if (!other.getClientCode().isEmpty()) {
          clientCode = other.clientCode;
          onChanged();
        }
        if (!other.getFirstName().isEmpty()) {
          firstName = other.firstName;
          onChanged();
        }
        if (!other.getLastName().isEmpty()) {
          lastName = other.lastName;
          onChanged();
        }
        if (other.hasBirthDate()) {
          mergeBirthDate(other.getBirthDate());
        }
        if (other.hasInsuranceMemberId()) {
          mergeInsuranceMemberId(other.getInsuranceMemberId());
        }
        if (other.hasInsuranceGroupId()) {
          mergeInsuranceGroupId(other.getInsuranceGroupId());
        }
        if (other.hasInsurerName()) {
          mergeInsurerName(other.getInsurerName());
        }
        if (!other.getRegCode().isEmpty()) {
          regCode = other.regCode;
          onChanged();
        }
        // Unknown fields are merged, not replaced, so tags from both sides are kept.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * No field has to be set before build, so this is always true.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses one message from the stream with PARSER and merges it in. On a parse error, the
       * fields read before the failure are still merged through the finally block, and then the
       * exception is rethrown.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // unwrapIOException rethrows the underlying IOException when the protobuf exception was
          // wrapping one, and the protobuf exception itself otherwise.
          parsedMessage = (com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          // Runs before the exception leaves the method, so partial data lands in the builder even
          // when the call throws. parsedMessage is null only when no partial message was attached.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Holds the value while no field builder exists. With velveviaUuidBuilder_ also null, null
       * here means unset.
       */
      public com.google.protobuf.StringValue velveviaUuid;
      /**
       * Created on the first getVelveviaUuidBuilder call. While it exists it holds the current
       * value and velveviaUuid stays null.
       */
      public com.google.protobuf.SingleFieldBuilderV3<
          com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> velveviaUuidBuilder_;

      /**
       * True as soon as a field builder exists, even if nothing was set through it. Calling
       * getVelveviaUuidBuilder alone marks the field present.
       */
      public boolean hasVelveviaUuid() {
        return velveviaUuidBuilder_ != null || velveviaUuid != null;
      }
      /**
       * Asks the field builder for a built message when one exists; otherwise it falls back to the
       * default instance for an unset field, so the result is never null.
       */
      public com.google.protobuf.StringValue getVelveviaUuid() {
        if (velveviaUuidBuilder_ == null) {
          return velveviaUuid == null ? com.google.protobuf.StringValue.getDefaultInstance() : velveviaUuid;
        } else {
          return velveviaUuidBuilder_.getMessage();
        }
      }
      /**
       * Rejects null in both branches: directly here, and inside setMessage when a field builder
       * exists.
       */
      public Builder setVelveviaUuid(com.google.protobuf.StringValue value) {
        if (velveviaUuidBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          velveviaUuid = value;
          onChanged();
        } else {
          velveviaUuidBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * Builds the given builder at once, so later edits to builderForValue do not reach this
       * field. A null argument fails with NullPointerException at the build call.
       */
      public Builder setVelveviaUuid(
          com.google.protobuf.StringValue.Builder builderForValue) {
        if (velveviaUuidBuilder_ == null) {
          velveviaUuid = builderForValue.build();
          onChanged();
        } else {
          velveviaUuidBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * Merges value into the current value, or stores value as is when the field was unset.
       */
      public Builder mergeVelveviaUuid(com.google.protobuf.StringValue value) {
        if (velveviaUuidBuilder_ == null) {
          if (velveviaUuid != null) {
            // Copies the old wrapper into a new builder and merges value on top. proto3 merging
            // skips an empty string, so merging a wrapper holding "" into one holding "X" keeps
            // "X", while merging one holding "Y" gives "Y".
            velveviaUuid =
              com.google.protobuf.StringValue.newBuilder(velveviaUuid).mergeFrom(value).buildPartial();
          } else {
            velveviaUuid = value;
          }
          onChanged();
        } else {
          velveviaUuidBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * In the field-builder branch, dropping the nested builder rather than just emptying it is
       * what lets hasVelveviaUuid return false again.
       */
      public Builder clearVelveviaUuid() {
        if (velveviaUuidBuilder_ == null) {
          velveviaUuid = null;
          onChanged();
        } else {
          velveviaUuid = null;
          velveviaUuidBuilder_ = null;
        }

        return this;
      }
      /**
       * Creates the field builder, so hasVelveviaUuid is true from here on even if the returned
       * builder is never touched.
       */
      public com.google.protobuf.StringValue.Builder getVelveviaUuidBuilder() {

        // Marks this builder changed before handing out the nested builder, which
        // getVelveviaUuidFieldBuilder creates if absent.
        onChanged();
        return getVelveviaUuidFieldBuilder().getBuilder();
      }
      /**
       * May return the live nested builder, whose contents keep changing with later edits; call
       * build on it when a fixed value is needed.
       */
      public com.google.protobuf.StringValueOrBuilder getVelveviaUuidOrBuilder() {
        if (velveviaUuidBuilder_ != null) {
          return velveviaUuidBuilder_.getMessageOrBuilder();
        } else {
          return velveviaUuid == null ?
              com.google.protobuf.StringValue.getDefaultInstance() : velveviaUuid;
        }
      }
      /**
       * Creates the field builder lazily, seeded with the current value or the default instance.
       * It gets this builder as its parent, so edits made through it mark this builder changed,
       * and isClean tells it whether this builder already has pending changes.
       */
      public final com.google.protobuf.SingleFieldBuilderV3<
          com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>
          getVelveviaUuidFieldBuilder() {
        if (velveviaUuidBuilder_ == null) {
          velveviaUuidBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>(
                  getVelveviaUuid(),
                  getParentForChildren(),
                  isClean());
          // Ownership moves to the field builder; from here on every accessor reads and writes
          // through velveviaUuidBuilder_.
          velveviaUuid = null;
        }
        return velveviaUuidBuilder_;
      }

      /**
       * velveviaPid and velveviaPidBuilder_ follow the same plain-or-builder ownership as
       * velveviaUuid.
       */
      public com.google.protobuf.StringValue velveviaPid;
      public com.google.protobuf.SingleFieldBuilderV3<
          com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> velveviaPidBuilder_;

      public boolean hasVelveviaPid() {
        return velveviaPidBuilder_ != null || velveviaPid != null;
      }
      public com.google.protobuf.StringValue getVelveviaPid() {
        if (velveviaPidBuilder_ == null) {
          return velveviaPid == null ? com.google.protobuf.StringValue.getDefaultInstance() : velveviaPid;
        } else {
          return velveviaPidBuilder_.getMessage();
        }
      }
      public Builder setVelveviaPid(com.google.protobuf.StringValue value) {
        if (velveviaPidBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          velveviaPid = value;
          onChanged();
        } else {
          velveviaPidBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setVelveviaPid(
          com.google.protobuf.StringValue.Builder builderForValue) {
        if (velveviaPidBuilder_ == null) {
          velveviaPid = builderForValue.build();
          onChanged();
        } else {
          velveviaPidBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * Same merge rules as mergeVelveviaUuid; mergeFrom calls this only when the other message
       * has velveviaPid set.
       */
      public Builder mergeVelveviaPid(com.google.protobuf.StringValue value) {
        if (velveviaPidBuilder_ == null) {
          if (velveviaPid != null) {
            velveviaPid =
              com.google.protobuf.StringValue.newBuilder(velveviaPid).mergeFrom(value).buildPartial();
          } else {
            velveviaPid = value;
          }
          onChanged();
        } else {
          velveviaPidBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearVelveviaPid() {
        if (velveviaPidBuilder_ == null) {
          velveviaPid = null;
          onChanged();
        } else {
          velveviaPid = null;
          velveviaPidBuilder_ = null;
        }

        return this;
      }
      public com.google.protobuf.StringValue.Builder getVelveviaPidBuilder() {

        onChanged();
        return getVelveviaPidFieldBuilder().getBuilder();
      }
      public com.google.protobuf.StringValueOrBuilder getVelveviaPidOrBuilder() {
        if (velveviaPidBuilder_ != null) {
          return velveviaPidBuilder_.getMessageOrBuilder();
        } else {
          return velveviaPid == null ?
              com.google.protobuf.StringValue.getDefaultInstance() : velveviaPid;
        }
      }
      public final com.google.protobuf.SingleFieldBuilderV3<
          com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>
          getVelveviaPidFieldBuilder() {
        if (velveviaPidBuilder_ == null) {
          velveviaPidBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>(
                  getVelveviaPid(),
                  getParentForChildren(),
                  isClean());
          velveviaPid = null;
        }
        return velveviaPidBuilder_;
      }

      /**
       * Starts as "", so a fresh builder reads and builds an empty string rather than null.
       */
      public java.lang.Object clientCode = "";
      @java.lang.Deprecated public java.lang.String getClientCode() {
        java.lang.Object ref = clientCode;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          clientCode = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      @java.lang.Deprecated public com.google.protobuf.ByteString
          getClientCodeBytes() {
        java.lang.Object ref = clientCode;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          clientCode = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Stores the String as given; it is encoded to UTF-8 only when bytes are needed. null is
       * rejected because the field must always hold a String or a ByteString.
       */
      @java.lang.Deprecated public Builder setClientCode(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        clientCode = value;
        onChanged();
        return this;
      }
      /**
       * Resets the field to the "" held by DEFAULT_INSTANCE; clearing still counts as a change.
       */
      @java.lang.Deprecated public Builder clearClientCode() {
        
        clientCode = getDefaultInstance().getClientCode();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes without decoding them; they are decoded only when getClientCode is
       * called.
       */
      @java.lang.Deprecated public Builder setClientCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before it can be stored, matching the check the parser makes with
  // readStringRequireUtf8.
  checkByteStringIsUtf8(value);
        
        clientCode = value;
        onChanged();
        return this;
      }

      /**
       * firstName uses the same storage and setter rules as clientCode, without the deprecation.
       */
      public java.lang.Object firstName = "";
      public java.lang.String getFirstName() {
        java.lang.Object ref = firstName;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          firstName = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getFirstNameBytes() {
        java.lang.Object ref = firstName;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          firstName = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * An empty string is accepted. Afterwards writeTo skips the field, just as if it had never
       * been set.
       */
      public Builder setFirstName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        firstName = value;
        onChanged();
        return this;
      }
      public Builder clearFirstName() {
        
        firstName = getDefaultInstance().getFirstName();
        onChanged();
        return this;
      }
      public Builder setFirstNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        firstName = value;
        onChanged();
        return this;
      }

      /**
       * lastName mirrors firstName: it starts as "", converts lazily, rejects null, and checks
       * UTF-8 in the bytes setter.
       */
      public java.lang.Object lastName = "";
      public java.lang.String getLastName() {
        java.lang.Object ref = lastName;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          lastName = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getLastNameBytes() {
        java.lang.Object ref = lastName;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          lastName = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setLastName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        lastName = value;
        onChanged();
        return this;
      }
      public Builder clearLastName() {
        
        lastName = getDefaultInstance().getLastName();
        onChanged();
        return this;
      }
      public Builder setLastNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        lastName = value;
        onChanged();
        return this;
      }

      /**
       * birthDate follows the same ownership rule as velveviaUuid: null here once birthDateBuilder_
       * exists.
       */
      public com.velvevia.protobuf.common.types.DateOuterClass.Date birthDate;
      /**
       * Nested builder for the Date value; getBirthDateFieldBuilder creates it and takes over from
       * birthDate.
       */
      public com.google.protobuf.SingleFieldBuilderV3<
          com.velvevia.protobuf.common.types.DateOuterClass.Date, com.velvevia.protobuf.common.types.DateOuterClass.Date.Builder, com.velvevia.protobuf.common.types.DateOuterClass.DateOrBuilder> birthDateBuilder_;

      public boolean hasBirthDate() {
        return birthDateBuilder_ != null || birthDate != null;
      }
      /**
       * Falls back to the Date default instance, so reading fields of an unset birthDate yields
       * that instance's values rather than an exception; hasBirthDate tells unset apart.
       */
      public com.velvevia.protobuf.common.types.DateOuterClass.Date getBirthDate() {
        if (birthDateBuilder_ == null) {
          return birthDate == null ? com.velvevia.protobuf.common.types.DateOuterClass.Date.getDefaultInstance() : birthDate;
        } else {
          return birthDateBuilder_.getMessage();
        }
      }
      public Builder setBirthDate(com.velvevia.protobuf.common.types.DateOuterClass.Date value) {
        if (birthDateBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          birthDate = value;
          onChanged();
        } else {
          birthDateBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setBirthDate(
          com.velvevia.protobuf.common.types.DateOuterClass.Date.Builder builderForValue) {
        if (birthDateBuilder_ == null) {
          birthDate = builderForValue.build();
          onChanged();
        } else {
          birthDateBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * With birthDate unset, the given Date is stored as is. Otherwise, while no field builder
       * exists, the merge builds a new Date from the old and new values and replaces the
       * reference.
       */
      public Builder mergeBirthDate(com.velvevia.protobuf.common.types.DateOuterClass.Date value) {
        if (birthDateBuilder_ == null) {
          if (birthDate != null) {
            birthDate =
              com.velvevia.protobuf.common.types.DateOuterClass.Date.newBuilder(birthDate).mergeFrom(value).buildPartial();
          } else {
            birthDate = value;
          }
          onChanged();
        } else {
          birthDateBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearBirthDate() {
        if (birthDateBuilder_ == null) {
          birthDate = null;
          onChanged();
        } else {
          birthDate = null;
          birthDateBuilder_ = null;
        }

        return this;
      }
      /**
       * Calling this makes hasBirthDate true even if nothing is set afterwards, and writeTo will
       * then emit an empty Date.
       */
      public com.velvevia.protobuf.common.types.DateOuterClass.Date.Builder getBirthDateBuilder() {

        onChanged();
        return getBirthDateFieldBuilder().getBuilder();
      }
      public com.velvevia.protobuf.common.types.DateOuterClass.DateOrBuilder getBirthDateOrBuilder() {
        if (birthDateBuilder_ != null) {
          return birthDateBuilder_.getMessageOrBuilder();
        } else {
          return birthDate == null ?
              com.velvevia.protobuf.common.types.DateOuterClass.Date.getDefaultInstance() : birthDate;
        }
      }
      /**
       * Seeds the field builder with getBirthDate(), which is the Date default instance when the
       * field is unset.
       */
      public final com.google.protobuf.SingleFieldBuilderV3<
          com.velvevia.protobuf.common.types.DateOuterClass.Date, com.velvevia.protobuf.common.types.DateOuterClass.Date.Builder, com.velvevia.protobuf.common.types.DateOuterClass.DateOrBuilder>
          getBirthDateFieldBuilder() {
        if (birthDateBuilder_ == null) {
          birthDateBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.velvevia.protobuf.common.types.DateOuterClass.Date, com.velvevia.protobuf.common.types.DateOuterClass.Date.Builder, com.velvevia.protobuf.common.types.DateOuterClass.DateOrBuilder>(
                  getBirthDate(),
                  getParentForChildren(),
                  isClean());
          birthDate = null;
        }
        return birthDateBuilder_;
      }

      /**
       * The three insurance fields repeat the velveviaUuid pattern: plain field or field builder,
       * never both holding the value.
       */
      public com.google.protobuf.StringValue insuranceMemberId;
      /**
       * Nested builder for insuranceMemberId; it exists once getInsuranceMemberIdBuilder has been
       * called.
       */
      public com.google.protobuf.SingleFieldBuilderV3<
          com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> insuranceMemberIdBuilder_;

      public boolean hasInsuranceMemberId() {
        return insuranceMemberIdBuilder_ != null || insuranceMemberId != null;
      }
      public com.google.protobuf.StringValue getInsuranceMemberId() {
        if (insuranceMemberIdBuilder_ == null) {
          return insuranceMemberId == null ? com.google.protobuf.StringValue.getDefaultInstance() : insuranceMemberId;
        } else {
          return insuranceMemberIdBuilder_.getMessage();
        }
      }
      public Builder setInsuranceMemberId(com.google.protobuf.StringValue value) {
        if (insuranceMemberIdBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          insuranceMemberId = value;
          onChanged();
        } else {
          insuranceMemberIdBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setInsuranceMemberId(
          com.google.protobuf.StringValue.Builder builderForValue) {
        if (insuranceMemberIdBuilder_ == null) {
          insuranceMemberId = builderForValue.build();
          onChanged();
        } else {
          insuranceMemberIdBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * Used by mergeFrom when the other message has insuranceMemberId set. Merging an empty
       * wrapper keeps the current text but still makes the field present.
       */
      public Builder mergeInsuranceMemberId(com.google.protobuf.StringValue value) {
        if (insuranceMemberIdBuilder_ == null) {
          if (insuranceMemberId != null) {
            insuranceMemberId =
              com.google.protobuf.StringValue.newBuilder(insuranceMemberId).mergeFrom(value).buildPartial();
          } else {
            insuranceMemberId = value;
          }
          onChanged();
        } else {
          insuranceMemberIdBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearInsuranceMemberId() {
        if (insuranceMemberIdBuilder_ == null) {
          insuranceMemberId = null;
          onChanged();
        } else {
          insuranceMemberId = null;
          insuranceMemberIdBuilder_ = null;
        }

        return this;
      }
      public com.google.protobuf.StringValue.Builder getInsuranceMemberIdBuilder() {

        onChanged();
        return getInsuranceMemberIdFieldBuilder().getBuilder();
      }
      public com.google.protobuf.StringValueOrBuilder getInsuranceMemberIdOrBuilder() {
        if (insuranceMemberIdBuilder_ != null) {
          return insuranceMemberIdBuilder_.getMessageOrBuilder();
        } else {
          return insuranceMemberId == null ?
              com.google.protobuf.StringValue.getDefaultInstance() : insuranceMemberId;
        }
      }
      public final com.google.protobuf.SingleFieldBuilderV3<
          com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>
          getInsuranceMemberIdFieldBuilder() {
        if (insuranceMemberIdBuilder_ == null) {
          insuranceMemberIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>(
                  getInsuranceMemberId(),
                  getParentForChildren(),
                  isClean());
          insuranceMemberId = null;
        }
        return insuranceMemberIdBuilder_;
      }

      /**
       * insuranceGroupId follows the same plain-or-builder scheme; hasInsuranceGroupId is true
       * while either of the two is non-null.
       */
      public com.google.protobuf.StringValue insuranceGroupId;
      public com.google.protobuf.SingleFieldBuilderV3<
          com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> insuranceGroupIdBuilder_;

      public boolean hasInsuranceGroupId() {
        return insuranceGroupIdBuilder_ != null || insuranceGroupId != null;
      }
      public com.google.protobuf.StringValue getInsuranceGroupId() {
        if (insuranceGroupIdBuilder_ == null) {
          return insuranceGroupId == null ? com.google.protobuf.StringValue.getDefaultInstance() : insuranceGroupId;
        } else {
          return insuranceGroupIdBuilder_.getMessage();
        }
      }
      public Builder setInsuranceGroupId(com.google.protobuf.StringValue value) {
        if (insuranceGroupIdBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          insuranceGroupId = value;
          onChanged();
        } else {
          insuranceGroupIdBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setInsuranceGroupId(
          com.google.protobuf.StringValue.Builder builderForValue) {
        if (insuranceGroupIdBuilder_ == null) {
          insuranceGroupId = builderForValue.build();
          onChanged();
        } else {
          insuranceGroupIdBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      public Builder mergeInsuranceGroupId(com.google.protobuf.StringValue value) {
        if (insuranceGroupIdBuilder_ == null) {
          if (insuranceGroupId != null) {
            insuranceGroupId =
              com.google.protobuf.StringValue.newBuilder(insuranceGroupId).mergeFrom(value).buildPartial();
          } else {
            insuranceGroupId = value;
          }
          onChanged();
        } else {
          insuranceGroupIdBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearInsuranceGroupId() {
        if (insuranceGroupIdBuilder_ == null) {
          insuranceGroupId = null;
          onChanged();
        } else {
          insuranceGroupId = null;
          insuranceGroupIdBuilder_ = null;
        }

        return this;
      }
      public com.google.protobuf.StringValue.Builder getInsuranceGroupIdBuilder() {

        onChanged();
        return getInsuranceGroupIdFieldBuilder().getBuilder();
      }
      public com.google.protobuf.StringValueOrBuilder getInsuranceGroupIdOrBuilder() {
        if (insuranceGroupIdBuilder_ != null) {
          return insuranceGroupIdBuilder_.getMessageOrBuilder();
        } else {
          return insuranceGroupId == null ?
              com.google.protobuf.StringValue.getDefaultInstance() : insuranceGroupId;
        }
      }
      public final com.google.protobuf.SingleFieldBuilderV3<
          com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>
          getInsuranceGroupIdFieldBuilder() {
        if (insuranceGroupIdBuilder_ == null) {
          insuranceGroupIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>(
                  getInsuranceGroupId(),
                  getParentForChildren(),
                  isClean());
          insuranceGroupId = null;
        }
        return insuranceGroupIdBuilder_;
      }

      /**
       * insurerName is the last wrapper field; the same set, merge, clear and builder rules apply
       * to it.
       */
      public com.google.protobuf.StringValue insurerName;
      public com.google.protobuf.SingleFieldBuilderV3<
          com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> insurerNameBuilder_;

      public boolean hasInsurerName() {
        return insurerNameBuilder_ != null || insurerName != null;
      }
      public com.google.protobuf.StringValue getInsurerName() {
        if (insurerNameBuilder_ == null) {
          return insurerName == null ? com.google.protobuf.StringValue.getDefaultInstance() : insurerName;
        } else {
          return insurerNameBuilder_.getMessage();
        }
      }
      public Builder setInsurerName(com.google.protobuf.StringValue value) {
        if (insurerNameBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          insurerName = value;
          onChanged();
        } else {
          insurerNameBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setInsurerName(
          com.google.protobuf.StringValue.Builder builderForValue) {
        if (insurerNameBuilder_ == null) {
          insurerName = builderForValue.build();
          onChanged();
        } else {
          insurerNameBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      public Builder mergeInsurerName(com.google.protobuf.StringValue value) {
        if (insurerNameBuilder_ == null) {
          if (insurerName != null) {
            insurerName =
              com.google.protobuf.StringValue.newBuilder(insurerName).mergeFrom(value).buildPartial();
          } else {
            insurerName = value;
          }
          onChanged();
        } else {
          insurerNameBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearInsurerName() {
        if (insurerNameBuilder_ == null) {
          insurerName = null;
          onChanged();
        } else {
          insurerName = null;
          insurerNameBuilder_ = null;
        }

        return this;
      }
      public com.google.protobuf.StringValue.Builder getInsurerNameBuilder() {

        onChanged();
        return getInsurerNameFieldBuilder().getBuilder();
      }
      public com.google.protobuf.StringValueOrBuilder getInsurerNameOrBuilder() {
        if (insurerNameBuilder_ != null) {
          return insurerNameBuilder_.getMessageOrBuilder();
        } else {
          return insurerName == null ?
              com.google.protobuf.StringValue.getDefaultInstance() : insurerName;
        }
      }
      public final com.google.protobuf.SingleFieldBuilderV3<
          com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>
          getInsurerNameFieldBuilder() {
        if (insurerNameBuilder_ == null) {
          insurerNameBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder>(
                  getInsurerName(),
                  getParentForChildren(),
                  isClean());
          insurerName = null;
        }
        return insurerNameBuilder_;
      }

      /**
       * Same storage as the other strings. regCode starts as "" and is written as field 10 only
       * when non-empty.
       */
      public java.lang.Object regCode = "";
      public java.lang.String getRegCode() {
        java.lang.Object ref = regCode;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          regCode = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRegCodeBytes() {
        java.lang.Object ref = regCode;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          regCode = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRegCode(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        regCode = value;
        onChanged();
        return this;
      }
      /**
       * Resets regCode to DEFAULT_INSTANCE's ""; afterwards writeTo skips field 10.
       */
      public Builder clearRegCode() {
        
        regCode = getDefaultInstance().getRegCode();
        onChanged();
        return this;
      }
      public Builder setRegCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        regCode = value;
        onChanged();
        return this;
      }
      /**
       * Replaces the preserved unknown fields wholesale, unlike mergeUnknownFields below, which
       * combines them; both defer to the superclass.
       */
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


    }

    /**
     * The shared empty message, with every string "" and every message field unset. toBuilder and
     * Builder.mergeFrom compare against it by identity.
     */
    public static final com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo();
    }

    /**
     * Every call returns the same object, which the identity checks in toBuilder and
     * Builder.mergeFrom rely on.
     */
    public static com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single shared parser that holds no state between calls. Every parse builds a new MemberInfo
     * through the stream constructor.
     */
    public static final com.google.protobuf.Parser<MemberInfo>
        PARSER = new com.google.protobuf.AbstractParser<MemberInfo>() {
      public MemberInfo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new MemberInfo(input, extensionRegistry);
      }
    };

    /**
     * Static access to PARSER for code that needs a Parser without an instance; getParserForType
     * returns the same object.
     */
    public static com.google.protobuf.Parser<MemberInfo> parser() {
      return PARSER;
    }

    /**
     * Instance access to the same PARSER, for runtime code that holds a message but not its class.
     */
    @java.lang.Override
    public com.google.protobuf.Parser<MemberInfo> getParserForType() {
      return PARSER;
    }

    public com.velvevia.protobuf.common.eligibility.MemberInfoOuterClass.MemberInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by MemberInfo and its Builder, so code that only reads fields can accept
   * either one. Message fields come with has, get and getOrBuilder methods. Plain strings come
   * with a get method and a bytes getter, but no has method.
   */
  public interface MemberInfoOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>.google.protobuf.StringValue velvevia_uuid = 1;</code>
     */
    boolean hasVelveviaUuid();
    /**
     * <code>.google.protobuf.StringValue velvevia_uuid = 1;</code>
     */
    com.google.protobuf.StringValue getVelveviaUuid();
    /**
     * <code>.google.protobuf.StringValue velvevia_uuid = 1;</code>
     */
    com.google.protobuf.StringValueOrBuilder getVelveviaUuidOrBuilder();

    /**
     * <code>.google.protobuf.StringValue velvevia_pid = 2;</code>
     */
    boolean hasVelveviaPid();
    /**
     * <code>.google.protobuf.StringValue velvevia_pid = 2;</code>
     */
    com.google.protobuf.StringValue getVelveviaPid();
    /**
     * <code>.google.protobuf.StringValue velvevia_pid = 2;</code>
     */
    com.google.protobuf.StringValueOrBuilder getVelveviaPidOrBuilder();

    /**
     * <code>string client_code = 3 [deprecated = true];</code>
     * @deprecated client_code is deprecated.
     * @return The clientCode.
     */
    @java.lang.Deprecated java.lang.String getClientCode();
    /**
     * <code>string client_code = 3 [deprecated = true];</code>
     * @deprecated client_code is deprecated.
     * @return The bytes for clientCode.
     */
    @java.lang.Deprecated com.google.protobuf.ByteString
        getClientCodeBytes();

    /**
     * <code>string first_name = 4;</code>
     * @return The firstName.
     */
    java.lang.String getFirstName();
    /**
     * <code>string first_name = 4;</code>
     * @return The bytes for firstName.
     */
    com.google.protobuf.ByteString
        getFirstNameBytes();

    /**
     * <code>string last_name = 5;</code>
     * @return The lastName.
     */
    java.lang.String getLastName();
    /**
     * <code>string last_name = 5;</code>
     * @return The bytes for lastName.
     */
    com.google.protobuf.ByteString
        getLastNameBytes();

    /**
     * <code>.com.velvevia.protobuf.common.types.Date birth_date = 6;</code>
     */
    boolean hasBirthDate();
    /**
     * <code>.com.velvevia.protobuf.common.types.Date birth_date = 6;</code>
     */
    com.velvevia.protobuf.common.types.DateOuterClass.Date getBirthDate();
    /**
     * <code>.com.velvevia.protobuf.common.types.Date birth_date = 6;</code>
     */
    com.velvevia.protobuf.common.types.DateOuterClass.DateOrBuilder getBirthDateOrBuilder();

    /**
     * <code>.google.protobuf.StringValue insurance_member_id = 7;</code>
     */
    boolean hasInsuranceMemberId();
    /**
     * <code>.google.protobuf.StringValue insurance_member_id = 7;</code>
     */
    com.google.protobuf.StringValue getInsuranceMemberId();
    /**
     * <code>.google.protobuf.StringValue insurance_member_id = 7;</code>
     */
    com.google.protobuf.StringValueOrBuilder getInsuranceMemberIdOrBuilder();

    /**
     * <code>.google.protobuf.StringValue insurance_group_id = 8;</code>
     */
    boolean hasInsuranceGroupId();
    /**
     * <code>.google.protobuf.StringValue insurance_group_id = 8;</code>
     */
    com.google.protobuf.StringValue getInsuranceGroupId();
    /**
     * <code>.google.protobuf.StringValue insurance_group_id = 8;</code>
     */
    com.google.protobuf.StringValueOrBuilder getInsuranceGroupIdOrBuilder();

    /**
     * <code>.google.protobuf.StringValue insurer_name = 9;</code>
     */
    boolean hasInsurerName();
    /**
     * <code>.google.protobuf.StringValue insurer_name = 9;</code>
     */
    com.google.protobuf.StringValue getInsurerName();
    /**
     * <code>.google.protobuf.StringValue insurer_name = 9;</code>
     */
    com.google.protobuf.StringValueOrBuilder getInsurerNameOrBuilder();

    /**
     * <code>string reg_code = 10;</code>
     * @return The regCode.
     */
    java.lang.String getRegCode();
    /**
     * <code>string reg_code = 10;</code>
     * @return The bytes for regCode.
     */
    com.google.protobuf.ByteString
        getRegCodeBytes();
  }

  /**
   * Descriptor of MemberInfo, read by MemberInfo.getDescriptor and by the Builder.
   */
  public static com.google.protobuf.Descriptors.Descriptor
      getMemberInfoDescriptor() {
    return memberInfoDescriptor;
  }

  /**
   * Shared table that maps each field to its accessor methods; the message and the builder each
   * bind it through ensureFieldAccessorsInitialized.
   */
  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      getFieldAccessorTable() {
    return fieldAccessorTable;
  }

  /**
   * File-level descriptor; the WrappersProto and DateOuterClass descriptors are passed in as its
   * dependencies.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Set once by the static block that follows and read through getDescriptor.
   */
  public static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized file descriptor, split into string chunks that the runtime treats as raw
    // bytes. The field numbers, types and names inside it have to agree with the accessors and tag
    // values in MemberInfo.
    java.lang.String[] descriptorData = {
      "\n4livongo/protobuf/common/eligibility/mem" +
      "berInfo.proto\022(com.velvevia.protobuf.comm" +
      "on.eligibility\032\036google/protobuf/wrappers" +
      ".proto\032)velvevia/protobuf/common/types/da" +
      "te.proto\"\254\003\n\nMemberInfo\0222\n\014livongo_uuid\030" +
      "\001 \001(\0132\034.google.protobuf.StringValue\0221\n\013l" +
      "ivongo_pid\030\002 \001(\0132\034.google.protobuf.Strin" +
      "gValue\022\027\n\013client_code\030\003 \001(\tB\002\030\001\022\022\n\nfirst" +
      "_name\030\004 \001(\t\022\021\n\tlast_name\030\005 \001(\t\022<\n\nbirth_" +
      "date\030\006 \001(\0132(.com.velvevia.protobuf.common" +
      ".types.Date\0229\n\023insurance_member_id\030\007 \001(\013" +
      "2\034.google.protobuf.StringValue\0228\n\022insura" +
      "nce_group_id\030\010 \001(\0132\034.google.protobuf.Stri" +
      "ngValue\0222\n\finsurer_name\030\t \001(\0132\034.google.p" +
      "rotobuf.StringValue\022\020\n\010reg_code\030\n \001(\tb\006p" +
      "roto3"
    };
    // Parses the descriptor bytes and links them to the wrappers and Date file descriptors. These
    // must be passed because the message refers to the StringValue and Date types defined there.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.WrappersProto.getDescriptor(),
          com.velvevia.protobuf.common.types.DateOuterClass.getDescriptor(),
        });
  }

  /**
   * Depends on descriptor already being set. Java runs static initializers top to bottom, so
   * moving this above the static block would read null and fail at class load.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    memberInfoDescriptor =
      getDescriptor().getMessageTypes().get(0);
  /**
   * Lists the field names in field number order, 1 through 10. The runtime derives accessor names
   * from them, so "FirstName" leads to getFirstName, setFirstName and so on; renaming an accessor
   * without updating this list breaks reflective access.
   */
  public static final 
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      memberInfoDescriptor,
      new java.lang.String[] { "VelveviaUuid", "VelveviaPid", "ClientCode", "FirstName", "LastName", "BirthDate", "InsuranceMemberId", "InsuranceGroupId", "InsurerName", "RegCode", });
  static {
    // Touches the dependency descriptors so their classes are initialized along with this one.
    com.google.protobuf.WrappersProto.getDescriptor();
    com.velvevia.protobuf.common.types.DateOuterClass.getDescriptor();
  }
}
