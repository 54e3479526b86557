/*
 * Client and server plumbing for a gRPC service with thirteen unary methods. Each method takes one
 * ActionPlan request message and returns one response message or com.google.protobuf.Empty. Each
 * method has a MethodDescriptor that is built on first use and then cached; it fixes the method's
 * path, call type and protobuf marshallers. The async, blocking and future stubs, the server
 * binding and the service descriptor all read those same cached objects, so one descriptor
 * instance serves every caller. Clients pick a stub over a Channel, while servers subclass
 * ActionPlanServiceImplBase, override the handlers, and register bindService(), whose
 * MethodHandlers route each call by an integer id back to the matching override.
 */
package com.velvevia.protobuf.grpc.external.action_plan;

/**
 * Final holder of static descriptor caches, stub factories and the nested stub, base, handler and
 * supplier types. The lazy caches all use this class object as their lock.
 */
public final class ActionPlanServiceGrpc {

  /**
   * Every method path built with generateFullMethodName starts with this name, and the
   * ServiceDescriptor is built under it, so changing it changes every path the server routes on
   * and cuts off clients that still send the old one.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.action_plan.ActionPlanService";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<ActionPlan.ListMemberRelevantGoalsRequest,
      ActionPlan.ListMemberRelevantGoalsResponse> getListMemberRelevantGoalsMethod;

  /**
   * fullMethodName here must match the name built below. Both give the form "service/method", for
   * example
   * com.velvevia.protobuf.grpc.external.action_plan.ActionPlanService/ListMemberRelevantGoals. That
   * string is the path the client sends and the server routes on.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListMemberRelevantGoals",
      requestType = ActionPlan.ListMemberRelevantGoalsRequest.class,
      responseType = ActionPlan.ListMemberRelevantGoalsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ActionPlan.ListMemberRelevantGoalsRequest,
      ActionPlan.ListMemberRelevantGoalsResponse> getListMemberRelevantGoalsMethod() {
    // The local copy means the fast path reads the volatile field only once. After the first
    // build, every call returns from the first check without taking the lock.
    io.grpc.MethodDescriptor<ActionPlan.ListMemberRelevantGoalsRequest, ActionPlan.ListMemberRelevantGoalsResponse> getListMemberRelevantGoalsMethod;
    // First check, without the lock: a non-null value was published by a finished build, and the
    // field being volatile makes the reading thread see the descriptor fully built.
    if ((getListMemberRelevantGoalsMethod = ActionPlanServiceGrpc.getListMemberRelevantGoalsMethod) == null) {
      // Locks the class object, the same monitor getServiceDescriptor holds when it calls this
      // getter. Java monitors are reentrant, so that nesting does not block.
      synchronized (ActionPlanServiceGrpc.class) {
        // Second check, under the lock. Two threads that both saw null reach here in turn and only
        // the first builds, so every caller shares one instance rather than holding equal copies.
        if ((getListMemberRelevantGoalsMethod = ActionPlanServiceGrpc.getListMemberRelevantGoalsMethod) == null) {
          // The chained assignment publishes to the static field and the local at once. The
          // builder sets UNARY and the path SERVICE_NAME + "/ListMemberRelevantGoals", and lets
          // the library's local tracing sample these calls. Its marshallers write the message and
          // decode with the default instance's parser, and a supplier finds the proto method by
          // name for schema lookups such as server reflection.
          ActionPlanServiceGrpc.getListMemberRelevantGoalsMethod = getListMemberRelevantGoalsMethod =
              io.grpc.MethodDescriptor.<ActionPlan.ListMemberRelevantGoalsRequest, ActionPlan.ListMemberRelevantGoalsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListMemberRelevantGoals"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.ListMemberRelevantGoalsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.ListMemberRelevantGoalsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ActionPlanServiceMethodDescriptorSupplier("ListMemberRelevantGoals"))
              .build();
        }
      }
    }
    // Returns the cached descriptor whichever branch ran. It cannot be null here, because build()
    // either returns an object or throws before anything is assigned.
    return getListMemberRelevantGoalsMethod;
  }

  /**
   * Cache for the ListActivityEligibilityInfo descriptor. It stays null until the getter below
   * first runs, and is then written once under the class lock.
   */
  public static volatile io.grpc.MethodDescriptor<ActionPlan.ListActivityEligibilityInfoRequest,
      ActionPlan.ListActivityEligibilityInfoResponse> getListActivityEligibilityInfoMethod;

  /**
   * Nothing in this class reads the annotation. Calls and the server binding use only the
   * descriptor object the method returns.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListActivityEligibilityInfo",
      requestType = ActionPlan.ListActivityEligibilityInfoRequest.class,
      responseType = ActionPlan.ListActivityEligibilityInfoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ActionPlan.ListActivityEligibilityInfoRequest,
      ActionPlan.ListActivityEligibilityInfoResponse> getListActivityEligibilityInfoMethod() {
    // The local variable has the same name as the static field and hides it, which is why every
    // access to the field is written with the class prefix. Dropping the prefix would silently
    // read and write only the local.
    io.grpc.MethodDescriptor<ActionPlan.ListActivityEligibilityInfoRequest, ActionPlan.ListActivityEligibilityInfoResponse> getListActivityEligibilityInfoMethod;
    if ((getListActivityEligibilityInfoMethod = ActionPlanServiceGrpc.getListActivityEligibilityInfoMethod) == null) {
      synchronized (ActionPlanServiceGrpc.class) {
        if ((getListActivityEligibilityInfoMethod = ActionPlanServiceGrpc.getListActivityEligibilityInfoMethod) == null) {
          // Bound in bindService with METHODID_LIST_ACTIVITY_ELIGIBILITY_INFO (1), so invoke casts
          // incoming requests to ListActivityEligibilityInfoRequest.
          ActionPlanServiceGrpc.getListActivityEligibilityInfoMethod = getListActivityEligibilityInfoMethod =
              io.grpc.MethodDescriptor.<ActionPlan.ListActivityEligibilityInfoRequest, ActionPlan.ListActivityEligibilityInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListActivityEligibilityInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.ListActivityEligibilityInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.ListActivityEligibilityInfoResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ActionPlanServiceMethodDescriptorSupplier("ListActivityEligibilityInfo"))
              .build();
        }
      }
    }
    return getListActivityEligibilityInfoMethod;
  }

  /**
   * The response type is Empty, so a caller learns only success or a failed status. The response
   * marshaller decodes a message with no fields.
   */
  public static volatile io.grpc.MethodDescriptor<ActionPlan.UpdateMemberChosenGoalsRequest,
      com.google.protobuf.Empty> getUpdateMemberChosenGoalsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UpdateMemberChosenGoals",
      requestType = ActionPlan.UpdateMemberChosenGoalsRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ActionPlan.UpdateMemberChosenGoalsRequest,
      com.google.protobuf.Empty> getUpdateMemberChosenGoalsMethod() {
    // Same two-check build as the first getter. Requests go through
    // UpdateMemberChosenGoalsRequest's marshaller, while replies use Empty's default instance.
    io.grpc.MethodDescriptor<ActionPlan.UpdateMemberChosenGoalsRequest, com.google.protobuf.Empty> getUpdateMemberChosenGoalsMethod;
    if ((getUpdateMemberChosenGoalsMethod = ActionPlanServiceGrpc.getUpdateMemberChosenGoalsMethod) == null) {
      synchronized (ActionPlanServiceGrpc.class) {
        if ((getUpdateMemberChosenGoalsMethod = ActionPlanServiceGrpc.getUpdateMemberChosenGoalsMethod) == null) {
          // Served by METHODID_UPDATE_MEMBER_CHOSEN_GOALS (2). The name given to the supplier must
          // equal the proto method name, or findMethodByName returns null for schema lookups.
          ActionPlanServiceGrpc.getUpdateMemberChosenGoalsMethod = getUpdateMemberChosenGoalsMethod =
              io.grpc.MethodDescriptor.<ActionPlan.UpdateMemberChosenGoalsRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateMemberChosenGoals"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.UpdateMemberChosenGoalsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new ActionPlanServiceMethodDescriptorSupplier("UpdateMemberChosenGoals"))
              .build();
        }
      }
    }
    return getUpdateMemberChosenGoalsMethod;
  }

  /**
   * Cache for CreateMemberActivities. It is written only inside the synchronized block of its
   * getter and read without the lock everywhere else.
   */
  public static volatile io.grpc.MethodDescriptor<ActionPlan.CreateMemberActivitiesRequest,
      ActionPlan.CreateMemberActivitiesResponse> getCreateMemberActivitiesMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateMemberActivities",
      requestType = ActionPlan.CreateMemberActivitiesRequest.class,
      responseType = ActionPlan.CreateMemberActivitiesResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ActionPlan.CreateMemberActivitiesRequest,
      ActionPlan.CreateMemberActivitiesResponse> getCreateMemberActivitiesMethod() {
    io.grpc.MethodDescriptor<ActionPlan.CreateMemberActivitiesRequest, ActionPlan.CreateMemberActivitiesResponse> getCreateMemberActivitiesMethod;
    if ((getCreateMemberActivitiesMethod = ActionPlanServiceGrpc.getCreateMemberActivitiesMethod) == null) {
      synchronized (ActionPlanServiceGrpc.class) {
        if ((getCreateMemberActivitiesMethod = ActionPlanServiceGrpc.getCreateMemberActivitiesMethod) == null) {
          // Paired with METHODID_CREATE_MEMBER_ACTIVITIES (3) in bindService. If the build here
          // throws, nothing is published and the next call tries again under the lock.
          ActionPlanServiceGrpc.getCreateMemberActivitiesMethod = getCreateMemberActivitiesMethod =
              io.grpc.MethodDescriptor.<ActionPlan.CreateMemberActivitiesRequest, ActionPlan.CreateMemberActivitiesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateMemberActivities"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.CreateMemberActivitiesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.CreateMemberActivitiesResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ActionPlanServiceMethodDescriptorSupplier("CreateMemberActivities"))
              .build();
        }
      }
    }
    return getCreateMemberActivitiesMethod;
  }

  /**
   * Cache for ListCurrentActivitiesOfMember, holding one shared descriptor once built.
   */
  public static volatile io.grpc.MethodDescriptor<ActionPlan.ListCurrentActivitiesOfMemberRequest,
      ActionPlan.ListCurrentActivitiesOfMemberResponse> getListCurrentActivitiesOfMemberMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListCurrentActivitiesOfMember",
      requestType = ActionPlan.ListCurrentActivitiesOfMemberRequest.class,
      responseType = ActionPlan.ListCurrentActivitiesOfMemberResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ActionPlan.ListCurrentActivitiesOfMemberRequest,
      ActionPlan.ListCurrentActivitiesOfMemberResponse> getListCurrentActivitiesOfMemberMethod() {
    io.grpc.MethodDescriptor<ActionPlan.ListCurrentActivitiesOfMemberRequest, ActionPlan.ListCurrentActivitiesOfMemberResponse> getListCurrentActivitiesOfMemberMethod;
    if ((getListCurrentActivitiesOfMemberMethod = ActionPlanServiceGrpc.getListCurrentActivitiesOfMemberMethod) == null) {
      synchronized (ActionPlanServiceGrpc.class) {
        if ((getListCurrentActivitiesOfMemberMethod = ActionPlanServiceGrpc.getListCurrentActivitiesOfMemberMethod) == null) {
          // generateFullMethodName joins the two names with a slash, so this path is SERVICE_NAME
          // followed by "/ListCurrentActivitiesOfMember". It is id 4 in the dispatch table.
          ActionPlanServiceGrpc.getListCurrentActivitiesOfMemberMethod = getListCurrentActivitiesOfMemberMethod =
              io.grpc.MethodDescriptor.<ActionPlan.ListCurrentActivitiesOfMemberRequest, ActionPlan.ListCurrentActivitiesOfMemberResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListCurrentActivitiesOfMember"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.ListCurrentActivitiesOfMemberRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.ListCurrentActivitiesOfMemberResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ActionPlanServiceMethodDescriptorSupplier("ListCurrentActivitiesOfMember"))
              .build();
        }
      }
    }
    return getListCurrentActivitiesOfMemberMethod;
  }

  /**
   * Cache for ListMemberGoals, filled on first use by the getter below or by getServiceDescriptor.
   */
  public static volatile io.grpc.MethodDescriptor<ActionPlan.ListMemberGoalsRequest,
      ActionPlan.ListMemberGoalsResponse> getListMemberGoalsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListMemberGoals",
      requestType = ActionPlan.ListMemberGoalsRequest.class,
      responseType = ActionPlan.ListMemberGoalsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ActionPlan.ListMemberGoalsRequest,
      ActionPlan.ListMemberGoalsResponse> getListMemberGoalsMethod() {
    io.grpc.MethodDescriptor<ActionPlan.ListMemberGoalsRequest, ActionPlan.ListMemberGoalsResponse> getListMemberGoalsMethod;
    if ((getListMemberGoalsMethod = ActionPlanServiceGrpc.getListMemberGoalsMethod) == null) {
      synchronized (ActionPlanServiceGrpc.class) {
        if ((getListMemberGoalsMethod = ActionPlanServiceGrpc.getListMemberGoalsMethod) == null) {
          // The marshallers come from the default instances of ListMemberGoalsRequest and
          // ListMemberGoalsResponse. Swapping either one would parse bytes with the wrong message
          // type. Dispatch id 5.
          ActionPlanServiceGrpc.getListMemberGoalsMethod = getListMemberGoalsMethod =
              io.grpc.MethodDescriptor.<ActionPlan.ListMemberGoalsRequest, ActionPlan.ListMemberGoalsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListMemberGoals"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.ListMemberGoalsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.ListMemberGoalsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ActionPlanServiceMethodDescriptorSupplier("ListMemberGoals"))
              .build();
        }
      }
    }
    return getListMemberGoalsMethod;
  }

  /**
   * Cache for ListMemberActivitiesSummary, published once and then read without locking.
   */
  public static volatile io.grpc.MethodDescriptor<ActionPlan.ListMemberActivitiesSummaryRequest,
      ActionPlan.ListMemberActivitiesSummaryResponse> getListMemberActivitiesSummaryMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListMemberActivitiesSummary",
      requestType = ActionPlan.ListMemberActivitiesSummaryRequest.class,
      responseType = ActionPlan.ListMemberActivitiesSummaryResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ActionPlan.ListMemberActivitiesSummaryRequest,
      ActionPlan.ListMemberActivitiesSummaryResponse> getListMemberActivitiesSummaryMethod() {
    io.grpc.MethodDescriptor<ActionPlan.ListMemberActivitiesSummaryRequest, ActionPlan.ListMemberActivitiesSummaryResponse> getListMemberActivitiesSummaryMethod;
    if ((getListMemberActivitiesSummaryMethod = ActionPlanServiceGrpc.getListMemberActivitiesSummaryMethod) == null) {
      synchronized (ActionPlanServiceGrpc.class) {
        if ((getListMemberActivitiesSummaryMethod = ActionPlanServiceGrpc.getListMemberActivitiesSummaryMethod) == null) {
          // The UNARY type here must agree with asyncUnaryCall in bindService and with the unary
          // client helpers the stubs use. Dispatch id 6.
          ActionPlanServiceGrpc.getListMemberActivitiesSummaryMethod = getListMemberActivitiesSummaryMethod =
              io.grpc.MethodDescriptor.<ActionPlan.ListMemberActivitiesSummaryRequest, ActionPlan.ListMemberActivitiesSummaryResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListMemberActivitiesSummary"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.ListMemberActivitiesSummaryRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.ListMemberActivitiesSummaryResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ActionPlanServiceMethodDescriptorSupplier("ListMemberActivitiesSummary"))
              .build();
        }
      }
    }
    return getListMemberActivitiesSummaryMethod;
  }

  /**
   * Cache for UpdateMemberActivityStopped.
   */
  public static volatile io.grpc.MethodDescriptor<ActionPlan.UpdateMemberActivityStoppedRequest,
      ActionPlan.UpdateMemberActivityStoppedResponse> getUpdateMemberActivityStoppedMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UpdateMemberActivityStopped",
      requestType = ActionPlan.UpdateMemberActivityStoppedRequest.class,
      responseType = ActionPlan.UpdateMemberActivityStoppedResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ActionPlan.UpdateMemberActivityStoppedRequest,
      ActionPlan.UpdateMemberActivityStoppedResponse> getUpdateMemberActivityStoppedMethod() {
    io.grpc.MethodDescriptor<ActionPlan.UpdateMemberActivityStoppedRequest, ActionPlan.UpdateMemberActivityStoppedResponse> getUpdateMemberActivityStoppedMethod;
    if ((getUpdateMemberActivityStoppedMethod = ActionPlanServiceGrpc.getUpdateMemberActivityStoppedMethod) == null) {
      synchronized (ActionPlanServiceGrpc.class) {
        if ((getUpdateMemberActivityStoppedMethod = ActionPlanServiceGrpc.getUpdateMemberActivityStoppedMethod) == null) {
          // Unlike the two methods that return Empty, this update returns its own response message
          // type. Dispatch id 7.
          ActionPlanServiceGrpc.getUpdateMemberActivityStoppedMethod = getUpdateMemberActivityStoppedMethod =
              io.grpc.MethodDescriptor.<ActionPlan.UpdateMemberActivityStoppedRequest, ActionPlan.UpdateMemberActivityStoppedResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateMemberActivityStopped"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.UpdateMemberActivityStoppedRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.UpdateMemberActivityStoppedResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ActionPlanServiceMethodDescriptorSupplier("UpdateMemberActivityStopped"))
              .build();
        }
      }
    }
    return getUpdateMemberActivityStoppedMethod;
  }

  /**
   * Cache for UpdateMemberTaskSkipped, null until its getter or getServiceDescriptor first asks
   * for it.
   */
  public static volatile io.grpc.MethodDescriptor<ActionPlan.UpdateMemberTaskSkippedRequest,
      ActionPlan.UpdateMemberTaskSkippedResponse> getUpdateMemberTaskSkippedMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UpdateMemberTaskSkipped",
      requestType = ActionPlan.UpdateMemberTaskSkippedRequest.class,
      responseType = ActionPlan.UpdateMemberTaskSkippedResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ActionPlan.UpdateMemberTaskSkippedRequest,
      ActionPlan.UpdateMemberTaskSkippedResponse> getUpdateMemberTaskSkippedMethod() {
    io.grpc.MethodDescriptor<ActionPlan.UpdateMemberTaskSkippedRequest, ActionPlan.UpdateMemberTaskSkippedResponse> getUpdateMemberTaskSkippedMethod;
    if ((getUpdateMemberTaskSkippedMethod = ActionPlanServiceGrpc.getUpdateMemberTaskSkippedMethod) == null) {
      synchronized (ActionPlanServiceGrpc.class) {
        if ((getUpdateMemberTaskSkippedMethod = ActionPlanServiceGrpc.getUpdateMemberTaskSkippedMethod) == null) {
          // Bound with METHODID_UPDATE_MEMBER_TASK_SKIPPED (8). Its request and response types
          // must match those named in the RpcMethod annotation above and in the MethodHandlers
          // case.
          ActionPlanServiceGrpc.getUpdateMemberTaskSkippedMethod = getUpdateMemberTaskSkippedMethod =
              io.grpc.MethodDescriptor.<ActionPlan.UpdateMemberTaskSkippedRequest, ActionPlan.UpdateMemberTaskSkippedResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateMemberTaskSkipped"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.UpdateMemberTaskSkippedRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.UpdateMemberTaskSkippedResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ActionPlanServiceMethodDescriptorSupplier("UpdateMemberTaskSkipped"))
              .build();
        }
      }
    }
    return getUpdateMemberTaskSkippedMethod;
  }

  /**
   * Cache for UpdateMemberTaskAchieved.
   */
  public static volatile io.grpc.MethodDescriptor<ActionPlan.UpdateMemberTaskAchievedRequest,
      ActionPlan.UpdateMemberTaskAchievedResponse> getUpdateMemberTaskAchievedMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UpdateMemberTaskAchieved",
      requestType = ActionPlan.UpdateMemberTaskAchievedRequest.class,
      responseType = ActionPlan.UpdateMemberTaskAchievedResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ActionPlan.UpdateMemberTaskAchievedRequest,
      ActionPlan.UpdateMemberTaskAchievedResponse> getUpdateMemberTaskAchievedMethod() {
    io.grpc.MethodDescriptor<ActionPlan.UpdateMemberTaskAchievedRequest, ActionPlan.UpdateMemberTaskAchievedResponse> getUpdateMemberTaskAchievedMethod;
    if ((getUpdateMemberTaskAchievedMethod = ActionPlanServiceGrpc.getUpdateMemberTaskAchievedMethod) == null) {
      synchronized (ActionPlanServiceGrpc.class) {
        if ((getUpdateMemberTaskAchievedMethod = ActionPlanServiceGrpc.getUpdateMemberTaskAchievedMethod) == null) {
          // Dispatch id 9. The path ends in "/UpdateMemberTaskAchieved", and the server matches it
          // exactly, including case.
          ActionPlanServiceGrpc.getUpdateMemberTaskAchievedMethod = getUpdateMemberTaskAchievedMethod =
              io.grpc.MethodDescriptor.<ActionPlan.UpdateMemberTaskAchievedRequest, ActionPlan.UpdateMemberTaskAchievedResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateMemberTaskAchieved"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.UpdateMemberTaskAchievedRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.UpdateMemberTaskAchievedResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ActionPlanServiceMethodDescriptorSupplier("UpdateMemberTaskAchieved"))
              .build();
        }
      }
    }
    return getUpdateMemberTaskAchievedMethod;
  }

  /**
   * Cache for UpdateMemberTaskComments.
   */
  public static volatile io.grpc.MethodDescriptor<ActionPlan.UpdateMemberTaskCommentsRequest,
      ActionPlan.UpdateMemberTaskCommentsResponse> getUpdateMemberTaskCommentsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UpdateMemberTaskComments",
      requestType = ActionPlan.UpdateMemberTaskCommentsRequest.class,
      responseType = ActionPlan.UpdateMemberTaskCommentsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ActionPlan.UpdateMemberTaskCommentsRequest,
      ActionPlan.UpdateMemberTaskCommentsResponse> getUpdateMemberTaskCommentsMethod() {
    io.grpc.MethodDescriptor<ActionPlan.UpdateMemberTaskCommentsRequest, ActionPlan.UpdateMemberTaskCommentsResponse> getUpdateMemberTaskCommentsMethod;
    if ((getUpdateMemberTaskCommentsMethod = ActionPlanServiceGrpc.getUpdateMemberTaskCommentsMethod) == null) {
      synchronized (ActionPlanServiceGrpc.class) {
        if ((getUpdateMemberTaskCommentsMethod = ActionPlanServiceGrpc.getUpdateMemberTaskCommentsMethod) == null) {
          // Dispatch id 10. As with every getter here, all three stubs and bindService share this
          // one descriptor.
          ActionPlanServiceGrpc.getUpdateMemberTaskCommentsMethod = getUpdateMemberTaskCommentsMethod =
              io.grpc.MethodDescriptor.<ActionPlan.UpdateMemberTaskCommentsRequest, ActionPlan.UpdateMemberTaskCommentsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateMemberTaskComments"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.UpdateMemberTaskCommentsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.UpdateMemberTaskCommentsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ActionPlanServiceMethodDescriptorSupplier("UpdateMemberTaskComments"))
              .build();
        }
      }
    }
    return getUpdateMemberTaskCommentsMethod;
  }

  /**
   * Cache for GetActivitySuggestion.
   */
  public static volatile io.grpc.MethodDescriptor<ActionPlan.GetActivitySuggestionRequest,
      ActionPlan.GetActivitySuggestionResponse> getGetActivitySuggestionMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetActivitySuggestion",
      requestType = ActionPlan.GetActivitySuggestionRequest.class,
      responseType = ActionPlan.GetActivitySuggestionResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ActionPlan.GetActivitySuggestionRequest,
      ActionPlan.GetActivitySuggestionResponse> getGetActivitySuggestionMethod() {
    io.grpc.MethodDescriptor<ActionPlan.GetActivitySuggestionRequest, ActionPlan.GetActivitySuggestionResponse> getGetActivitySuggestionMethod;
    if ((getGetActivitySuggestionMethod = ActionPlanServiceGrpc.getGetActivitySuggestionMethod) == null) {
      synchronized (ActionPlanServiceGrpc.class) {
        if ((getGetActivitySuggestionMethod = ActionPlanServiceGrpc.getGetActivitySuggestionMethod) == null) {
          // Dispatch id 11. Its request and response both have dedicated message types from
          // ActionPlan.
          ActionPlanServiceGrpc.getGetActivitySuggestionMethod = getGetActivitySuggestionMethod =
              io.grpc.MethodDescriptor.<ActionPlan.GetActivitySuggestionRequest, ActionPlan.GetActivitySuggestionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetActivitySuggestion"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.GetActivitySuggestionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.GetActivitySuggestionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ActionPlanServiceMethodDescriptorSupplier("GetActivitySuggestion"))
              .build();
        }
      }
    }
    return getGetActivitySuggestionMethod;
  }

  /**
   * Cache for DismissActivitySuggestion, the second method whose reply is Empty.
   */
  public static volatile io.grpc.MethodDescriptor<ActionPlan.DismissActivitySuggestionRequest,
      com.google.protobuf.Empty> getDismissActivitySuggestionMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DismissActivitySuggestion",
      requestType = ActionPlan.DismissActivitySuggestionRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ActionPlan.DismissActivitySuggestionRequest,
      com.google.protobuf.Empty> getDismissActivitySuggestionMethod() {
    io.grpc.MethodDescriptor<ActionPlan.DismissActivitySuggestionRequest, com.google.protobuf.Empty> getDismissActivitySuggestionMethod;
    if ((getDismissActivitySuggestionMethod = ActionPlanServiceGrpc.getDismissActivitySuggestionMethod) == null) {
      synchronized (ActionPlanServiceGrpc.class) {
        if ((getDismissActivitySuggestionMethod = ActionPlanServiceGrpc.getDismissActivitySuggestionMethod) == null) {
          // Dispatch id 12, the last method. The response marshaller again uses Empty's default
          // instance, so a reply carries no data.
          ActionPlanServiceGrpc.getDismissActivitySuggestionMethod = getDismissActivitySuggestionMethod =
              io.grpc.MethodDescriptor.<ActionPlan.DismissActivitySuggestionRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DismissActivitySuggestion"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ActionPlan.DismissActivitySuggestionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new ActionPlanServiceMethodDescriptorSupplier("DismissActivitySuggestion"))
              .build();
        }
      }
    }
    return getDismissActivitySuggestionMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ActionPlanServiceStub newStub(io.grpc.Channel channel) {
    // Each call returns a new stub on the given channel with default CallOptions. The stub holds
    // the channel but offers no way to shut it down, so the caller manages the channel's lifetime.
    return new ActionPlanServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ActionPlanServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Its calls block the calling thread until the server answers or the call fails, and failures
    // surface as thrown exceptions rather than through an observer.
    return new ActionPlanServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ActionPlanServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call returns at once with a ListenableFuture that completes with the response or fails
    // with the call's error.
    return new ActionPlanServiceFutureStub(channel);
  }

  /**
   * Server side: subclass it and override only the methods to be served; any left as they are
   * answer with UNIMPLEMENTED status. Implementing BindableService lets a server builder register
   * an instance through bindService().
   */
  public static abstract class ActionPlanServiceImplBase implements io.grpc.BindableService {

    /**
     * The default body ignores the request and ends the call through responseObserver with
     * UNIMPLEMENTED for this method. An override should send one response with onNext and then
     * call onCompleted, or end with onError.
     */
    public void listMemberRelevantGoals(ActionPlan.ListMemberRelevantGoalsRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.ListMemberRelevantGoalsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListMemberRelevantGoalsMethod(), responseObserver);
    }

    /**
     * Each default handler passes its own descriptor, so the UNIMPLEMENTED status names the method
     * the client actually called.
     */
    public void listActivityEligibilityInfo(ActionPlan.ListActivityEligibilityInfoRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.ListActivityEligibilityInfoResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListActivityEligibilityInfoMethod(), responseObserver);
    }

    /**
     * Even though the reply is Empty, an override still sends one response, such as
     * Empty.getDefaultInstance(), before onCompleted.
     */
    public void updateMemberChosenGoals(ActionPlan.UpdateMemberChosenGoalsRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateMemberChosenGoalsMethod(), responseObserver);
    }

    public void createMemberActivities(ActionPlan.CreateMemberActivitiesRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.CreateMemberActivitiesResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateMemberActivitiesMethod(), responseObserver);
    }

    public void listCurrentActivitiesOfMember(ActionPlan.ListCurrentActivitiesOfMemberRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.ListCurrentActivitiesOfMemberResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListCurrentActivitiesOfMemberMethod(), responseObserver);
    }

    public void listMemberGoals(ActionPlan.ListMemberGoalsRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.ListMemberGoalsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListMemberGoalsMethod(), responseObserver);
    }

    public void listMemberActivitiesSummary(ActionPlan.ListMemberActivitiesSummaryRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.ListMemberActivitiesSummaryResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListMemberActivitiesSummaryMethod(), responseObserver);
    }

    /**
     * The handlers from here to the end of the class take the same shape: override with the
     * matching request type and answer through the typed observer.
     */
    public void updateMemberActivityStopped(ActionPlan.UpdateMemberActivityStoppedRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.UpdateMemberActivityStoppedResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateMemberActivityStoppedMethod(), responseObserver);
    }

    public void updateMemberTaskSkipped(ActionPlan.UpdateMemberTaskSkippedRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.UpdateMemberTaskSkippedResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateMemberTaskSkippedMethod(), responseObserver);
    }

    public void updateMemberTaskAchieved(ActionPlan.UpdateMemberTaskAchievedRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.UpdateMemberTaskAchievedResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateMemberTaskAchievedMethod(), responseObserver);
    }

    public void updateMemberTaskComments(ActionPlan.UpdateMemberTaskCommentsRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.UpdateMemberTaskCommentsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateMemberTaskCommentsMethod(), responseObserver);
    }

    public void getActivitySuggestion(ActionPlan.GetActivitySuggestionRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.GetActivitySuggestionResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetActivitySuggestionMethod(), responseObserver);
    }

    /**
     * Shaped like updateMemberChosenGoals: the reply is Empty, so success is signalled by one
     * empty message followed by onCompleted.
     */
    public void dismissActivitySuggestion(ActionPlan.DismissActivitySuggestionRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDismissActivitySuggestionMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change how methods are wired. Each call builds a new
     * ServerServiceDefinition bound to this instance.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // The definition is built on getServiceDescriptor(), and the builder's build() checks that
      // the methods added match that descriptor's set exactly, failing if one is missing, extra or
      // added twice. Each entry pairs a cached method descriptor with a MethodHandlers holding
      // this instance and a METHODID. asyncUnaryCall wraps the entry so the handler receives the
      // single request once the client half-closes.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getListMemberRelevantGoalsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ActionPlan.ListMemberRelevantGoalsRequest,
                ActionPlan.ListMemberRelevantGoalsResponse>(
                  this, METHODID_LIST_MEMBER_RELEVANT_GOALS)))
          .addMethod(
            getListActivityEligibilityInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ActionPlan.ListActivityEligibilityInfoRequest,
                ActionPlan.ListActivityEligibilityInfoResponse>(
                  this, METHODID_LIST_ACTIVITY_ELIGIBILITY_INFO)))
          .addMethod(
            getUpdateMemberChosenGoalsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ActionPlan.UpdateMemberChosenGoalsRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_UPDATE_MEMBER_CHOSEN_GOALS)))
          .addMethod(
            getCreateMemberActivitiesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ActionPlan.CreateMemberActivitiesRequest,
                ActionPlan.CreateMemberActivitiesResponse>(
                  this, METHODID_CREATE_MEMBER_ACTIVITIES)))
          .addMethod(
            getListCurrentActivitiesOfMemberMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ActionPlan.ListCurrentActivitiesOfMemberRequest,
                ActionPlan.ListCurrentActivitiesOfMemberResponse>(
                  this, METHODID_LIST_CURRENT_ACTIVITIES_OF_MEMBER)))
          .addMethod(
            getListMemberGoalsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ActionPlan.ListMemberGoalsRequest,
                ActionPlan.ListMemberGoalsResponse>(
                  this, METHODID_LIST_MEMBER_GOALS)))
          .addMethod(
            getListMemberActivitiesSummaryMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ActionPlan.ListMemberActivitiesSummaryRequest,
                ActionPlan.ListMemberActivitiesSummaryResponse>(
                  this, METHODID_LIST_MEMBER_ACTIVITIES_SUMMARY)))
          .addMethod(
            getUpdateMemberActivityStoppedMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ActionPlan.UpdateMemberActivityStoppedRequest,
                ActionPlan.UpdateMemberActivityStoppedResponse>(
                  this, METHODID_UPDATE_MEMBER_ACTIVITY_STOPPED)))
          .addMethod(
            getUpdateMemberTaskSkippedMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ActionPlan.UpdateMemberTaskSkippedRequest,
                ActionPlan.UpdateMemberTaskSkippedResponse>(
                  this, METHODID_UPDATE_MEMBER_TASK_SKIPPED)))
          .addMethod(
            getUpdateMemberTaskAchievedMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ActionPlan.UpdateMemberTaskAchievedRequest,
                ActionPlan.UpdateMemberTaskAchievedResponse>(
                  this, METHODID_UPDATE_MEMBER_TASK_ACHIEVED)))
          .addMethod(
            getUpdateMemberTaskCommentsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ActionPlan.UpdateMemberTaskCommentsRequest,
                ActionPlan.UpdateMemberTaskCommentsResponse>(
                  this, METHODID_UPDATE_MEMBER_TASK_COMMENTS)))
          .addMethod(
            getGetActivitySuggestionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ActionPlan.GetActivitySuggestionRequest,
                ActionPlan.GetActivitySuggestionResponse>(
                  this, METHODID_GET_ACTIVITY_SUGGESTION)))
          .addMethod(
            getDismissActivitySuggestionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ActionPlan.DismissActivitySuggestionRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_DISMISS_ACTIVITY_SUGGESTION)))
          .build();
    }
  }

  /**
   * Async stub: every method returns immediately and delivers the outcome to the caller's
   * StreamObserver.
   */
  public static final class ActionPlanServiceStub extends io.grpc.stub.AbstractStub<ActionPlanServiceStub> {
    /**
     * Uses default CallOptions. Deadlines, metadata and other options come from the with...
     * methods inherited from AbstractStub, which make new stubs through build.
     */
    public ActionPlanServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build, so a copied stub keeps its channel and carries the new options.
     */
    public ActionPlanServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when a with... method changes options. Returning this concrete type
     * keeps the service methods available on the copy.
     */
    @java.lang.Override
    public ActionPlanServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ActionPlanServiceStub(channel, callOptions);
    }

    /**
     * The observer gets onNext with the single response and then onCompleted, or gets only onError
     * with the failure status.
     */
    public void listMemberRelevantGoals(ActionPlan.ListMemberRelevantGoalsRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.ListMemberRelevantGoalsResponse> responseObserver) {
      // newCall runs on every invocation, so one stub can serve many calls. asyncUnaryCall sends
      // the request and half-closes the call before returning.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListMemberRelevantGoalsMethod(), getCallOptions()), request, responseObserver);
    }

    public void listActivityEligibilityInfo(ActionPlan.ListActivityEligibilityInfoRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.ListActivityEligibilityInfoResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListActivityEligibilityInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * On success the observer receives one Empty message, so its only information is that the call
     * finished without error.
     */
    public void updateMemberChosenGoals(ActionPlan.UpdateMemberChosenGoalsRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateMemberChosenGoalsMethod(), getCallOptions()), request, responseObserver);
    }

    public void createMemberActivities(ActionPlan.CreateMemberActivitiesRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.CreateMemberActivitiesResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateMemberActivitiesMethod(), getCallOptions()), request, responseObserver);
    }

    public void listCurrentActivitiesOfMember(ActionPlan.ListCurrentActivitiesOfMemberRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.ListCurrentActivitiesOfMemberResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListCurrentActivitiesOfMemberMethod(), getCallOptions()), request, responseObserver);
    }

    public void listMemberGoals(ActionPlan.ListMemberGoalsRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.ListMemberGoalsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListMemberGoalsMethod(), getCallOptions()), request, responseObserver);
    }

    public void listMemberActivitiesSummary(ActionPlan.ListMemberActivitiesSummaryRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.ListMemberActivitiesSummaryResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListMemberActivitiesSummaryMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateMemberActivityStopped(ActionPlan.UpdateMemberActivityStoppedRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.UpdateMemberActivityStoppedResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateMemberActivityStoppedMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Uses the same per-call ClientCall creation as the methods above; the stub's CallOptions
     * apply to each call it starts.
     */
    public void updateMemberTaskSkipped(ActionPlan.UpdateMemberTaskSkippedRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.UpdateMemberTaskSkippedResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateMemberTaskSkippedMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateMemberTaskAchieved(ActionPlan.UpdateMemberTaskAchievedRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.UpdateMemberTaskAchievedResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateMemberTaskAchievedMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateMemberTaskComments(ActionPlan.UpdateMemberTaskCommentsRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.UpdateMemberTaskCommentsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateMemberTaskCommentsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getActivitySuggestion(ActionPlan.GetActivitySuggestionRequest request,
        io.grpc.stub.StreamObserver<ActionPlan.GetActivitySuggestionResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetActivitySuggestionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The last async method, another Empty reply; as everywhere in this stub, errors arrive only
     * through onError.
     */
    public void dismissActivitySuggestion(ActionPlan.DismissActivitySuggestionRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDismissActivitySuggestionMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: each method returns the response directly on the calling thread.
   */
  public static final class ActionPlanServiceBlockingStub extends io.grpc.stub.AbstractStub<ActionPlanServiceBlockingStub> {
    public ActionPlanServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build when options change, for the same reason as in the async stub.
     */
    public ActionPlanServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public ActionPlanServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ActionPlanServiceBlockingStub(channel, callOptions);
    }

    /**
     * Waits until the response arrives, and a non-OK status is thrown as StatusRuntimeException.
     * Callers that need a time limit set a deadline through withDeadlineAfter before calling.
     */
    public ActionPlan.ListMemberRelevantGoalsResponse listMemberRelevantGoals(ActionPlan.ListMemberRelevantGoalsRequest request) {
      // Passes the channel rather than a prepared call; blockingUnaryCall creates the call itself
      // from the channel, descriptor and options.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListMemberRelevantGoalsMethod(), getCallOptions(), request);
    }

    public ActionPlan.ListActivityEligibilityInfoResponse listActivityEligibilityInfo(ActionPlan.ListActivityEligibilityInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListActivityEligibilityInfoMethod(), getCallOptions(), request);
    }

    /**
     * Returns an Empty instance on success, so the useful outcome is whether an exception was
     * thrown.
     */
    public com.google.protobuf.Empty updateMemberChosenGoals(ActionPlan.UpdateMemberChosenGoalsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateMemberChosenGoalsMethod(), getCallOptions(), request);
    }

    public ActionPlan.CreateMemberActivitiesResponse createMemberActivities(ActionPlan.CreateMemberActivitiesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateMemberActivitiesMethod(), getCallOptions(), request);
    }

    public ActionPlan.ListCurrentActivitiesOfMemberResponse listCurrentActivitiesOfMember(ActionPlan.ListCurrentActivitiesOfMemberRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListCurrentActivitiesOfMemberMethod(), getCallOptions(), request);
    }

    public ActionPlan.ListMemberGoalsResponse listMemberGoals(ActionPlan.ListMemberGoalsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListMemberGoalsMethod(), getCallOptions(), request);
    }

    public ActionPlan.ListMemberActivitiesSummaryResponse listMemberActivitiesSummary(ActionPlan.ListMemberActivitiesSummaryRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListMemberActivitiesSummaryMethod(), getCallOptions(), request);
    }

    public ActionPlan.UpdateMemberActivityStoppedResponse updateMemberActivityStopped(ActionPlan.UpdateMemberActivityStoppedRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateMemberActivityStoppedMethod(), getCallOptions(), request);
    }

    public ActionPlan.UpdateMemberTaskSkippedResponse updateMemberTaskSkipped(ActionPlan.UpdateMemberTaskSkippedRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateMemberTaskSkippedMethod(), getCallOptions(), request);
    }

    public ActionPlan.UpdateMemberTaskAchievedResponse updateMemberTaskAchieved(ActionPlan.UpdateMemberTaskAchievedRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateMemberTaskAchievedMethod(), getCallOptions(), request);
    }

    public ActionPlan.UpdateMemberTaskCommentsResponse updateMemberTaskComments(ActionPlan.UpdateMemberTaskCommentsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateMemberTaskCommentsMethod(), getCallOptions(), request);
    }

    public ActionPlan.GetActivitySuggestionResponse getActivitySuggestion(ActionPlan.GetActivitySuggestionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetActivitySuggestionMethod(), getCallOptions(), request);
    }

    /**
     * An Empty reply like updateMemberChosenGoals; returning normally means the server reported
     * success.
     */
    public com.google.protobuf.Empty dismissActivitySuggestion(ActionPlan.DismissActivitySuggestionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDismissActivitySuggestionMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: each method returns a ListenableFuture right away, instead of blocking or taking
   * an observer.
   */
  public static final class ActionPlanServiceFutureStub extends io.grpc.stub.AbstractStub<ActionPlanServiceFutureStub> {
    public ActionPlanServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build so copies made by with... methods keep this stub type and channel.
     */
    public ActionPlanServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public ActionPlanServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ActionPlanServiceFutureStub(channel, callOptions);
    }

    /**
     * The future holds the single response or fails with the call's status. Cancelling the future
     * cancels the RPC.
     */
    public com.google.common.util.concurrent.ListenableFuture<ActionPlan.ListMemberRelevantGoalsResponse> listMemberRelevantGoals(
        ActionPlan.ListMemberRelevantGoalsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListMemberRelevantGoalsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ActionPlan.ListActivityEligibilityInfoResponse> listActivityEligibilityInfo(
        ActionPlan.ListActivityEligibilityInfoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListActivityEligibilityInfoMethod(), getCallOptions()), request);
    }

    /**
     * The future resolves to an Empty message on success, so listeners usually care only about
     * completion or failure.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> updateMemberChosenGoals(
        ActionPlan.UpdateMemberChosenGoalsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateMemberChosenGoalsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ActionPlan.CreateMemberActivitiesResponse> createMemberActivities(
        ActionPlan.CreateMemberActivitiesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateMemberActivitiesMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ActionPlan.ListCurrentActivitiesOfMemberResponse> listCurrentActivitiesOfMember(
        ActionPlan.ListCurrentActivitiesOfMemberRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListCurrentActivitiesOfMemberMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ActionPlan.ListMemberGoalsResponse> listMemberGoals(
        ActionPlan.ListMemberGoalsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListMemberGoalsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ActionPlan.ListMemberActivitiesSummaryResponse> listMemberActivitiesSummary(
        ActionPlan.ListMemberActivitiesSummaryRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListMemberActivitiesSummaryMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ActionPlan.UpdateMemberActivityStoppedResponse> updateMemberActivityStopped(
        ActionPlan.UpdateMemberActivityStoppedRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateMemberActivityStoppedMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ActionPlan.UpdateMemberTaskSkippedResponse> updateMemberTaskSkipped(
        ActionPlan.UpdateMemberTaskSkippedRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateMemberTaskSkippedMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ActionPlan.UpdateMemberTaskAchievedResponse> updateMemberTaskAchieved(
        ActionPlan.UpdateMemberTaskAchievedRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateMemberTaskAchievedMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ActionPlan.UpdateMemberTaskCommentsResponse> updateMemberTaskComments(
        ActionPlan.UpdateMemberTaskCommentsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateMemberTaskCommentsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ActionPlan.GetActivitySuggestionResponse> getActivitySuggestion(
        ActionPlan.GetActivitySuggestionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetActivitySuggestionMethod(), getCallOptions()), request);
    }

    /**
     * The last future method. Like every method in this stub, it starts a new ClientCall with the
     * stub's current options.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> dismissActivitySuggestion(
        ActionPlan.DismissActivitySuggestionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDismissActivitySuggestionMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids read by MethodHandlers.invoke, running 0 to 12, one per method. Each must be
   * unique and must match the descriptor it is paired with in bindService, because the switch
   * casts the request to the type its id implies.
   */
  public static final int METHODID_LIST_MEMBER_RELEVANT_GOALS = 0;
  public static final int METHODID_LIST_ACTIVITY_ELIGIBILITY_INFO = 1;
  public static final int METHODID_UPDATE_MEMBER_CHOSEN_GOALS = 2;
  public static final int METHODID_CREATE_MEMBER_ACTIVITIES = 3;
  public static final int METHODID_LIST_CURRENT_ACTIVITIES_OF_MEMBER = 4;
  public static final int METHODID_LIST_MEMBER_GOALS = 5;
  public static final int METHODID_LIST_MEMBER_ACTIVITIES_SUMMARY = 6;
  public static final int METHODID_UPDATE_MEMBER_ACTIVITY_STOPPED = 7;
  public static final int METHODID_UPDATE_MEMBER_TASK_SKIPPED = 8;
  public static final int METHODID_UPDATE_MEMBER_TASK_ACHIEVED = 9;
  public static final int METHODID_UPDATE_MEMBER_TASK_COMMENTS = 10;
  public static final int METHODID_GET_ACTIVITY_SUGGESTION = 11;
  /**
   * The last of the thirteen ids. A new method needs a new distinct id, a case in invoke and an
   * addMethod entry in bindService, or calls to it fail.
   */
  public static final int METHODID_DISMISS_ACTIVITY_SUGGESTION = 12;

  /**
   * Adapter the server calls for each request. It implements all four ServerCalls method shapes,
   * but only the unary entry point has cases, which fits a service whose methods are all unary.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation whose override receives the call; every handler built by one bindService
     * call points to the same instance.
     */
    public final ActionPlanServiceImplBase serviceImpl;
    /**
     * Selects the switch case; expected to be one of the METHODID constants.
     */
    public final int methodId;

    /**
     * Nothing is checked here, so an unknown id shows up only when a call arrives and invoke
     * reaches the default branch.
     */
    public MethodHandlers(ActionPlanServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Entry point for unary and server-streaming calls. The casts are unchecked and hold only
     * because bindService gives each id the descriptor with the same request and response types; a
     * wrong pairing would throw ClassCastException when a request arrives.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_LIST_MEMBER_RELEVANT_GOALS:
          // Example: a request on the path ending "/ListMemberRelevantGoals" is bound with id 0,
          // lands here, and reaches the subclass override or the base default that answers
          // UNIMPLEMENTED.
          serviceImpl.listMemberRelevantGoals((ActionPlan.ListMemberRelevantGoalsRequest) request,
              (io.grpc.stub.StreamObserver<ActionPlan.ListMemberRelevantGoalsResponse>) responseObserver);
          break;
        case METHODID_LIST_ACTIVITY_ELIGIBILITY_INFO:
          serviceImpl.listActivityEligibilityInfo((ActionPlan.ListActivityEligibilityInfoRequest) request,
              (io.grpc.stub.StreamObserver<ActionPlan.ListActivityEligibilityInfoResponse>) responseObserver);
          break;
        case METHODID_UPDATE_MEMBER_CHOSEN_GOALS:
          serviceImpl.updateMemberChosenGoals((ActionPlan.UpdateMemberChosenGoalsRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_CREATE_MEMBER_ACTIVITIES:
          serviceImpl.createMemberActivities((ActionPlan.CreateMemberActivitiesRequest) request,
              (io.grpc.stub.StreamObserver<ActionPlan.CreateMemberActivitiesResponse>) responseObserver);
          break;
        case METHODID_LIST_CURRENT_ACTIVITIES_OF_MEMBER:
          serviceImpl.listCurrentActivitiesOfMember((ActionPlan.ListCurrentActivitiesOfMemberRequest) request,
              (io.grpc.stub.StreamObserver<ActionPlan.ListCurrentActivitiesOfMemberResponse>) responseObserver);
          break;
        case METHODID_LIST_MEMBER_GOALS:
          serviceImpl.listMemberGoals((ActionPlan.ListMemberGoalsRequest) request,
              (io.grpc.stub.StreamObserver<ActionPlan.ListMemberGoalsResponse>) responseObserver);
          break;
        case METHODID_LIST_MEMBER_ACTIVITIES_SUMMARY:
          serviceImpl.listMemberActivitiesSummary((ActionPlan.ListMemberActivitiesSummaryRequest) request,
              (io.grpc.stub.StreamObserver<ActionPlan.ListMemberActivitiesSummaryResponse>) responseObserver);
          break;
        case METHODID_UPDATE_MEMBER_ACTIVITY_STOPPED:
          serviceImpl.updateMemberActivityStopped((ActionPlan.UpdateMemberActivityStoppedRequest) request,
              (io.grpc.stub.StreamObserver<ActionPlan.UpdateMemberActivityStoppedResponse>) responseObserver);
          break;
        case METHODID_UPDATE_MEMBER_TASK_SKIPPED:
          serviceImpl.updateMemberTaskSkipped((ActionPlan.UpdateMemberTaskSkippedRequest) request,
              (io.grpc.stub.StreamObserver<ActionPlan.UpdateMemberTaskSkippedResponse>) responseObserver);
          break;
        case METHODID_UPDATE_MEMBER_TASK_ACHIEVED:
          serviceImpl.updateMemberTaskAchieved((ActionPlan.UpdateMemberTaskAchievedRequest) request,
              (io.grpc.stub.StreamObserver<ActionPlan.UpdateMemberTaskAchievedResponse>) responseObserver);
          break;
        case METHODID_UPDATE_MEMBER_TASK_COMMENTS:
          serviceImpl.updateMemberTaskComments((ActionPlan.UpdateMemberTaskCommentsRequest) request,
              (io.grpc.stub.StreamObserver<ActionPlan.UpdateMemberTaskCommentsResponse>) responseObserver);
          break;
        case METHODID_GET_ACTIVITY_SUGGESTION:
          serviceImpl.getActivitySuggestion((ActionPlan.GetActivitySuggestionRequest) request,
              (io.grpc.stub.StreamObserver<ActionPlan.GetActivitySuggestionResponse>) responseObserver);
          break;
        case METHODID_DISMISS_ACTIVITY_SUGGESTION:
          serviceImpl.dismissActivitySuggestion((ActionPlan.DismissActivitySuggestionRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        // Reached only for an id with no case, which means a wiring mismatch inside this class
        // rather than bad client input.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. No method id has a case here, so
     * any call routed this way would throw.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies protobuf schema objects for the service. The subclasses are attached to the gRPC
   * descriptors so that tools such as server reflection can find the proto definitions.
   */
  public static abstract class ActionPlanServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    public ActionPlanServiceBaseDescriptorSupplier() {}

    /**
     * Returns the file descriptor of the ActionPlan outer class, and every lookup below starts
     * from it.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return ActionPlan.getDescriptor();
    }

    /**
     * Looks the service up by its short proto name. findServiceByName returns null if the file has
     * no such service, so this string must match the proto.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("ActionPlanService");
    }
  }

  /**
   * Attached to the ServiceDescriptor in getServiceDescriptor; it adds nothing to the base
   * lookups.
   */
  public static final class ActionPlanServiceFileDescriptorSupplier
      extends ActionPlanServiceBaseDescriptorSupplier {
    public ActionPlanServiceFileDescriptorSupplier() {}
  }

  /**
   * Attached to each MethodDescriptor, one instance per method, and resolves that method inside
   * the service.
   */
  public static final class ActionPlanServiceMethodDescriptorSupplier
      extends ActionPlanServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * The short method name as written in the proto, for example "ListMemberGoals", not the full
     * path with the service name and slash.
     */
    public final String methodName;

    public ActionPlanServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    /**
     * Resolves again on each call instead of caching. findMethodByName returns null if the name is
     * not in the service.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the service descriptor, built once on first use like the per-method caches and
   * guarded by the same class lock.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Used by bindService and open to callers; it lists all thirteen method descriptors under
   * SERVICE_NAME.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // The local copy keeps the fast path to one volatile read.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // While this block holds the class monitor, the getter calls below re-enter the same lock.
      // So method descriptors can be built for the first time from inside it without deadlock.
      synchronized (ActionPlanServiceGrpc.class) {
        // Reads again under the lock in case another thread finished the build while this one
        // waited.
        result = serviceDescriptor;
        if (result == null) {
          // ServiceDescriptor checks that each method's path carries this service name before the
          // slash and that no name repeats. For example, SERVICE_NAME/ListMemberGoals must have
          // exactly SERVICE_NAME before the slash; a mismatch throws here and so also fails
          // bindService.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ActionPlanServiceFileDescriptorSupplier())
              .addMethod(getListMemberRelevantGoalsMethod())
              .addMethod(getListActivityEligibilityInfoMethod())
              .addMethod(getUpdateMemberChosenGoalsMethod())
              .addMethod(getCreateMemberActivitiesMethod())
              .addMethod(getListCurrentActivitiesOfMemberMethod())
              .addMethod(getListMemberGoalsMethod())
              .addMethod(getListMemberActivitiesSummaryMethod())
              .addMethod(getUpdateMemberActivityStoppedMethod())
              .addMethod(getUpdateMemberTaskSkippedMethod())
              .addMethod(getUpdateMemberTaskAchievedMethod())
              .addMethod(getUpdateMemberTaskCommentsMethod())
              .addMethod(getGetActivitySuggestionMethod())
              .addMethod(getDismissActivitySuggestionMethod())
              .build();
        }
      }
    }
    // Non-null after the first successful build. If the build throws, the field stays null and the
    // next call tries again.
    return result;
  }
}
