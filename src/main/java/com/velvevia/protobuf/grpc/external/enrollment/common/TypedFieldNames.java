package com.velvevia.protobuf.grpc.external.enrollment.common;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class TypedFieldNames {
  public enum TypeName implements ProtocolMessageEnum {
	  UNKNOWN(0), TEXT(1), ENUM_SINGLE(2), ENUM_MULTI(3), 
	  BOOLEAN(4), INTEGER(5), FLOAT(6), DATE(7), 
	  COMPOUND(8), UNION(9), PASSWORD_TEXT(10), UNRECOGNIZED(-1);

    public static final int TEXT_VALUE = 1, ENUM_SINGLE_VALUE = 2,
      ENUM_MULTI_VALUE = 3, BOOLEAN_VALUE = 4, INTEGER_VALUE = 5,
      FLOAT_VALUE = 6, DATE_VALUE = 7, COMPOUND_VALUE = 8, UNION_VALUE = 9, 
      UNKNOWN_VALUE = 0, PASSWORD_TEXT_VALUE = 10;

    public final int getNumber() {
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }

    @Deprecated
    public static TypeName valueOf(int value) {
      return forNumber(value);
    }

    public static TypeName forNumber(int value) {
      switch (value) {
        case 0:
          return UNKNOWN;
        case 1:
          return TEXT;
        case 2:
          return ENUM_SINGLE;
        case 3:
          return ENUM_MULTI;
        case 4:
          return BOOLEAN;
        case 5:
          return INTEGER;
        case 6:
          return FLOAT;
        case 7:
          return DATE;
        case 8:
          return COMPOUND;
        case 9:
          return UNION;
        case 10:
          return PASSWORD_TEXT;
      } 
      return null;
    }

    public static Internal.EnumLiteMap<TypeName> internalGetValueMap() {
      return internalValueMap;
    }
    
    public static final Descriptors.EnumDescriptor getDescriptor() {
      return TypedFieldNames.getDescriptor().getEnumTypes().get(0);
    }

    private static final TypeName[] VALUES = values();

	private final int value;

    TypeName(int value) {
      this.value = value;
    }

    public final Descriptors.EnumDescriptor getDescriptorForType() {
      return getDescriptor();
    }

	public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(ordinal());
	}

    public static TypeName valueOf(Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor())
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type."); 
      if (desc.getIndex() == -1)
        return UNRECOGNIZED; 
      return VALUES[desc.getIndex()];
    }

    private static final Internal.EnumLiteMap<TypeName> internalValueMap = new Internal.EnumLiteMap<TypeName>() {
        public TypeName findValueByNumber(int number) {
          return TypeName.forNumber(number);
        }
    };
  }

  public static Descriptors.FileDescriptor typedFieldNamesDescriptor = 
		  Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
			new String[] { 
					"\nHlivongo/protobuf/grpc/external/enrollment/commo" + 
					"n/typed_field_names.proto\u00125com.velvevia." + 
					"protobuf.grpc.external.enrollment.common*\u009d\u0001\n\bTy" + 
					"peName\u0012\u000b\n\u0007UNKNOWN\u0010\u0000\u0012\b\n\u0004" + 
					"TEXT\u0010\u0001\u0012\u000f\n\u000bENUM_SINGLE\u0010\u0002\u0012\u000e" + 
					"\n\nENUM_MULTI\u0010\u0003\u0012\u000b\n\u0007BOOLEAN\u0010\u0004\u0012\u000b" + 
					"\n\u0007INTEGER\u0010\u0005\u0012\t\n\u0005FLOAT\u0010\u0006\u0012\b\n\u0004DATE" + 
					"\u0010\u0007\u0012\f\n\bCOMPOUND\u0010\b\u0012\t\n\u0005UNION\u0010\t\u0012\u0011" + 
					"\n\rPASSWORD_TEXT\u0010\nb" + "\u0006proto3" 
		}, new Descriptors.FileDescriptor[0]);

  public static Descriptors.FileDescriptor getDescriptor() {
    return typedFieldNamesDescriptor;
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
}
