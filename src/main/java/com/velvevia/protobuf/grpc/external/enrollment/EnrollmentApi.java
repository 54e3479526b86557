/*
 * Builds one protobuf file descriptor the first time the class is initialized and keeps it in a
 * static field that getDescriptor returns. The descriptor comes from serialized data held in a
 * string literal, combined with the descriptors of sixteen other outer classes whose types it
 * refers to. The static initializer asks each of those classes for its descriptor first, so all
 * sixteen are initialized before this one finishes, and an exception thrown by any of them, or by
 * the build itself, leaves this class unusable. The two registerAllExtensions overloads are the
 * entry points for extension registration, and here they add nothing.
 */
package com.velvevia.protobuf.grpc.external.enrollment;

/**
 * Declared final so it cannot be subclassed; every member is static, so callers use it without
 * creating an instance.
 */
public final class EnrollmentApi {
  /**
   * The body is empty, so the registry passed in is left exactly as it was. A null argument is
   * accepted too, because the parameter is never dereferenced.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Overload for the full ExtensionRegistry, which is a subclass of ExtensionRegistryLite, so
   * callers holding either registry type can call the same method name.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast is what makes overload resolution pick the lite overload above. Without it the call
    // would bind to this same method, because ExtensionRegistry is the more specific match, and it
    // would recurse until the stack overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * The JVM completes class initialization before any static method of the class runs, so a caller
   * never sees the field before the static initializer has assigned it. Concurrent first callers
   * block until initialization is done, and then all of them see the finished descriptor. If
   * initialization threw, this call fails with a class initialization error instead of returning
   * null.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return enrollmentFileDescriptor;
  }
  /**
   * Assigned once, in the static initializer below, and read by getDescriptor; it keeps its
   * default null only until that initializer completes.
   */
  public static  com.google.protobuf.Descriptors.FileDescriptor
      enrollmentFileDescriptor;
  static {
    // The adjacent literals joined with + form a single constant expression, so the array holds
    // exactly one string, which the compiler concatenates. Each char carries one byte value in the
    // range 0 to 255, written as an octal escape where it is not printable.
    // internalBuildGeneratedFileFrom turns these chars back into bytes. The bytes are a serialized
    // descriptor whose fields are length-prefixed, so editing a fragment by hand shifts lengths
    // encoded elsewhere in the data; the string has to be replaced as a whole, not patched.
    String[] descriptorData = {
      "\n?velvevia/protobuf/grpc/external/enrollmen" +
      "t/enrollment_api.proto\022.com.velvevia.prot" +
      "obuf.grpc.external.enrollment\032Avelvevia/p" +
      "rotobuf/grpc/external/enrollment/admin/f" +
      "low_admin.proto\032Dlivongo/protobuf/grpc/e" +
      "xternal/enrollment/admin/question_admin." +
      "proto\032Klivongo/protobuf/grpc/external/en" +
      "rollment/admin/user_progress_tracing.pro" +
      "to\032Blivongo/protobuf/grpc/external/enrol" +
      "lment/admin/bulk_queries.proto\032Mlivongo/p" +
      "rotobuf/grpc/external/enrollment/authent" +
      "ication/authentication.proto\032Blivongo/pr" +
      "otobuf/grpc/external/enrollment/dynamic/" +
      "validation.proto\032\134velvevia/protobuf/grpc/" +
      "external/enrollment/dynamic/program_qual" +
      "ification_check_results.proto\032Hlivongo/p" +
      "rotobuf/grpc/external/enrollment/questio" +
      "ns/submit_answers.proto\032Elivongo/protobu" +
      "f/grpc/external/enrollment/navigation/na" +
      "vigation.proto\032Dlivongo/protobuf/grpc/ex" +
      "ternal/enrollment/dynamic/autocomplete.p" +
      "roto\032?velvevia/protobuf/grpc/external/enr" +
      "ollment/dynamic/search.proto\032Jlivongo/pr" +
      "otobuf/grpc/external/enrollment/create_us" +
      "er/create_account.proto\032Ylivongo/protobu" +
      "f/grpc/external/enrollment/transformatio" +
      "ns/transformation_definition.proto\032blivon" +
      "go/protobuf/grpc/external/enrollment/tra" +
      "nsformations/transformation_for_experime" +
      "nt_code.proto\032\134velvevia/protobuf/grpc/ext" +
      "ernal/enrollment/transformations/transfor" +
      "mation_for_reg_code.proto\032Slivongo/protob" +
      "uf/grpc/external/enrollment/transformatio" +
      "ns/activate_experiment.proto2\204\070\n\nEnroll" +
      "ment\022\320\001\n\024InitializeEnrollment\022Y.com.livo" +
      "ngo.protobuf.grpc.external.enrollment.au" +
      "thentication.InitializeEnrollmentRequest" +
      "\032[.com.velvevia.protobuf.grpc.external.en" +
      "rollment.authentication.InitializeEnrollm" +
      "entResponse\"\000\022\267\001\n\014Authenticate\022Q.com.livo" +
      "ngo.protobuf.grpc.external.enrollment.au" +
      "thentication.AuthenticateRequest\032R.com.l" +
      "ivongo.protobuf.grpc.external.enrollment" +
      ".authentication.AuthenticateResponse\"\000\022\251\001\n\016ValidateAnswer\022I.com.velvevia.protobuf" +
      ".grpc.external.enrollment.dynamic.Validat" +
      "ionRequest\032J.com.velvevia.protobuf.grpc.e" +
      "xternal.enrollment.dynamic.ValidationResp" +
      "onse\"\000\022\253\001\n\014AutoComplete\022K.com.velvevia.pr" +
      "otobuf.grpc.external.enrollment.dynamic." +
      "AutoCompleteRequest\032L.com.velvevia.protob" +
      "uf.grpc.external.enrollment.dynamic.AutoC" +
      "ompleteResponse\"\000\022\261\001\n\014NavigateNext\022N.com" +
      ".velvevia.protobuf.grpc.external.enrollme" +
      "nt.navigation.NavigateNextRequest\032O.com." +
      "velvevia.protobuf.grpc.external.enrollmen" +
      "t.navigation.NavigateNextResponse\"\000\022\261\001\n\014" +
      "NavigateHere\022N.com.velvevia.protobuf.grpc" +
      ".external.enrollment.navigation.NavigateH" +
      "ereRequest\032O.com.velvevia.protobuf.grpc.e" +
      "xternal.enrollment.navigation.NavigateHer" +
      "eResponse\"\000\022\257\001\n\014NavigateBack\022M.com.livon" +
      "go.protobuf.grpc.external.enrollment.nav" +
      "igation.NavigateBackRequest\032N.com.livong" +
      "o.protobuf.grpc.external.enrollment.navi" +
      "gation.NavigateBackResponse\"\000\022\264\001\n\rProgre" +
      "ssCheck\022O.com.velvevia.protobuf.grpc.exte" +
      "rnal.enrollment.navigation.ProgressCheckR" +
      "equest\032P.com.velvevia.protobuf.grpc.exter" +
      "nal.enrollment.navigation.ProgressCheckRe" +
      "sponse\"\000\022\262\001\n\rSubmitAnswers\022N.com.velvevia." +
      "protobuf.grpc.external.enrollment.questi" +
      "ons.SubmitAnswersRequest\032O.com.velvevia.p" +
      "rotobuf.grpc.external.enrollment.question" +
      "s.SubmitAnswersResponse\"\000\022\266\001\n\rCreateAccou" +
      "nt\022P.com.velvevia.protobuf.grpc.external." +
      "enrollment.create_user.CreateAccountReque" +
      "st\032Q.com.velvevia.protobuf.grpc.external." +
      "enrollment.create_user.CreateAccountRespo" +
      "nse\"\000\022\327\001\n\036GetProgramQualificationResults\022" +
      "X.com.velvevia.protobuf.grpc.external.enr" +
      "ollment.dynamic.ProgramQualificationCheck" +
      "Request\032Y.com.velvevia.protobuf.grpc.exte" +
      "rnal.enrollment.dynamic.ProgramQualificat" +
      "ionCheckResponse\"\000\022\351\001\n#GetRegistrationCou" +
      "ntryForClientCode\022_.com.velvevia.protobuf" +
      ".grpc.external.enrollment.authentication." +
      "ClientRegistrationCountryRequest\032_.com.l" +
      "ivongo.protobuf.grpc.external.enrollment" +
      ".authentication.ClientRegistrationCountry" +
      "Response\"\000\022\300\001\n\023FindRegCodesByEmail\022R.com." +
      "velvevia.protobuf.grpc.external.enrollmen" +
      "t.dynamic.FindRegCodesByEmailRequest\032S.c" +
      "om.velvevia.protobuf.grpc.external.enroll" +
      "ment.dynamic.FindRegCodesByEmailResponse" +
      "\"\000\022\312\001\n\030FlowDefinitionForRegCode\022T.com.liv" +
      "ongo.protobuf.grpc.external.enrollment.a" +
      "dmin.FlowDefinitionForRegCodeRequest\032V.c" +
      "om.velvevia.protobuf.grpc.external.enroll" +
      "ment.admin.FlowDefinitionForRegCodeRespon" +
      "se\"\000\022\304\001\n\026FlowDefinitionVersions\022R.com.liv" +
      "ongo.protobuf.grpc.external.enrollment.a" +
      "dmin.FlowDefinitionVersionsRequest\032T.com" +
      ".velvevia.protobuf.grpc.external.enrollmen" +
      "t.admin.FlowDefinitionVersionsResponse\"\000" +
      "\022\277\001\n\024UpsertFlowDefinition\022Q.com.velvevia.p" +
      "rotobuf.grpc.external.enrollment.admin.U" +
      "psertFlowDefinitionRequest\032R.com.velvevia" +
      ".protobuf.grpc.external.enrollment.admin" +
      ".UpsertFlowDefinitionResponse\"\000\022\255\001\n\016Manu" +
      "alFlowEdit\022K.com.velvevia.protobuf.grpc.e" +
      "xternal.enrollment.admin.ManualFlowEditR" +
      "equest\032L.com.velvevia.protobuf.grpc.exter" +
      "nal.enrollment.admin.ManualFlowEditRespon" +
      "se\"\000\022\304\001\n\026ViewQuestionDefinition\022R.com.liv" +
      "ongo.protobuf.grpc.external.enrollment.a" +
      "dmin.ViewQuestionDefinitionRequest\032T.com" +
      ".velvevia.protobuf.grpc.external.enrollmen" +
      "t.admin.ViewQuestionDefinitionResponse\"\000" +
      "\022\320\001\n\032QuestionDefinitionVersions\022V.com.liv" +
      "ongo.protobuf.grpc.external.enrollment.a" +
      "dmin.QuestionDefinitionVersionsRequest\032X" +
      ".com.velvevia.protobuf.grpc.external.enro" +
      "llment.admin.QuestionDefinitionVersionsRe" +
      "sponse\"\000\022\316\001\n\031SurveyQuestionDefinitions\022V." +
      "com.velvevia.protobuf.grpc.external.enrol" +
      "lment.admin.SurveyQuestionDefinitionsReq" +
      "uest\032W.com.velvevia.protobuf.grpc.externa" +
      "l.enrollment.admin.SurveyQuestionDefiniti" +
      "onsResponse\"\000\022\266\001\n\021AuditUserProgress\022N.com" +
      ".velvevia.protobuf.grpc.external.enrollme" +
      "nt.admin.AuditUserProgressRequest\032O.com." +
      "velvevia.protobuf.grpc.external.enrollmen" +
      "t.admin.AuditUserProgressResponse\"\000\022\263\001\n\020Li" +
      "stUserProgress\022M.com.velvevia.protobuf.gr" +
      "pc.external.enrollment.admin.ListUserProg" +
      "ressRequest\032N.com.velvevia.protobuf.grpc." +
      "external.enrollment.admin.ListUserProgres" +
      "sResponse\"\000\022\301\001\n\024QuestionsRenderCheck\022V.co" +
      "m.velvevia.protobuf.grpc.external.enrollme" +
      "nt.admin.SurveyQuestionDefinitionsRequest" +
      "\032O.com.velvevia.protobuf.grpc.external.en" +
      "rollment.navigation.NavigateNextResponse\"" +
      "\000\022\201\002\n\036CreateTransformationDefinition\022m.co" +
      "m.velvevia.protobuf.grpc.external.enrollm" +
      "ent.transformations.CreateOrUpdateTransfo" +
      "rmationDefinitionRequest\032n.com.velvevia.p" +
      "rotobuf.grpc.external.enrollment.transfor" +
      "mations.CreateOrUpdateTransformationDefin" +
      "itionResponse\"\000\022\201\002\n\036UpdateTransformationD" +
      "efinition\022m.com.velvevia.protobuf.grpc.ex" +
      "ternal.enrollment.transformations.CreateO" +
      "rUpdateTransformationDefinitionRequest\032n" +
      ".com.velvevia.protobuf.grpc.external.enro" +
      "llment.transformations.CreateOrUpdateTran" +
      "sformationDefinitionResponse\"\000\022\353\001\n\034ListTr" +
      "ansformationDefinition\022c.com.velvevia.pro" +
      "tobuf.grpc.external.enrollment.transforma" +
      "tions.ListTransformationDefinitionRequest" +
      "\032d.com.velvevia.protobuf.grpc.external.en" +
      "rollment.transformations.ListTransformati" +
      "onDefinitionResponse\"\000\022\361\001\n\036DeleteTransfor" +
      "mationDefinition\022e.com.velvevia.protobuf." +
      "grpc.external.enrollment.transformations." +
      "DeleteTransformationDefinitionRequest\032f.c" +
      "om.velvevia.protobuf.grpc.external.enrollm" +
      "ent.transformations.DeleteTransformationD" +
      "efinitionResponse\"\000\022\206\002\n%CreateTransformat" +
      "ionForExperimentCode\022l.com.velvevia.proto" +
      "buf.grpc.external.enrollment.transformati" +
      "ons.CreateTransformationForExperimentCode" +
      "Request\032m.com.velvevia.protobuf.grpc.exte" +
      "rnal.enrollment.transformations.CreateTra" +
      "nsformationForExperimentCodeResponse\"\000\022\200\002\n#ListTransformationForExperimentCode\022j." +
      "com.velvevia.protobuf.grpc.external.enrol" +
      "lment.transformations.ListTransformationF" +
      "orExperimentCodeRequest\032k.com.velvevia.pr" +
      "otobuf.grpc.external.enrollment.transform" +
      "ations.ListTransformationForExperimentCod" +
      "eResponse\"\000\022\206\002\n%DeleteTransformationForEx" +
      "perimentCode\022l.com.velvevia.protobuf.grpc" +
      ".external.enrollment.transformations.Dele" +
      "teTransformationForExperimentCodeRequest\032" +
      "m.com.velvevia.protobuf.grpc.external.enro" +
      "llment.transformations.DeleteTransformati" +
      "onForExperimentCodeResponse\"\000\022\361\001\n\036CreateT" +
      "ransformationForRegCode\022e.com.velvevia.pr" +
      "otobuf.grpc.external.enrollment.transform" +
      "ations.CreateTransformationForRegCodeRequ" +
      "est\032f.com.velvevia.protobuf.grpc.external" +
      ".enrollment.transformations.CreateTransfo" +
      "rmationForRegCodeResponse\"\000\022\353\001\n\034ListTrans" +
      "formationForRegCode\022c.com.velvevia.protob" +
      "uf.grpc.external.enrollment.transformatio" +
      "ns.ListTransformationForRegCodeRequest\032d" +
      ".com.velvevia.protobuf.grpc.external.enro" +
      "llment.transformations.ListTransformation" +
      "ForRegCodeResponse\"\000\022\361\001\n\036DeleteTransformat" +
      "ionForRegCode\022e.com.velvevia.protobuf.grp" +
      "c.external.enrollment.transformations.Del" +
      "eteTransformationForRegCodeRequest\032f.com." +
      "velvevia.protobuf.grpc.external.enrollmen" +
      "t.transformations.DeleteTransformationFor" +
      "RegCodeResponse\"\000\022\315\001\n\022ActivateExperiment" +
      "\022Y.com.velvevia.protobuf.grpc.external.en" +
      "rollment.transformations.ActivateExperime" +
      "ntRequest\032Z.com.velvevia.protobuf.grpc.ex" +
      "ternal.enrollment.transformations.Activat" +
      "eExperimentResponse\"\000b\006proto3"
    };
    // Converts the string back to bytes, parses them into a FileDescriptor, and resolves the type
    // names it mentions against the descriptors in this array. Evaluating the array calls each
    // dependency's getDescriptor in turn, which runs that class's static initializer if it has not
    // run yet. As a result, those descriptors are complete before parsing starts. Because this
    // runs inside a static initializer, an exception here surfaces to the first user of the class
    // as an ExceptionInInitializerError.
    enrollmentFileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.velvevia.protobuf.grpc.external.enrollment.admin.FlowAdmin.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.admin.QuestionAdmin.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.admin.UserProgressTracing.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.admin.BulkQueries.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.authentication.Authentication.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.dynamic.Validation.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.dynamic.ProgramQualificationCheckResultsOuterClass.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.questions.SubmitAnswers.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.navigation.Navigation.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.dynamic.Autocomplete.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.dynamic.Search.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.create_user.CreateAccount.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationDefinitionOuterClass.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForExperimentCodeOuterClass.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.getDescriptor(),
          com.velvevia.protobuf.grpc.external.enrollment.transformations.ActivateExperiment.getDescriptor(),
        });
    // These calls run after the assignment above and their return values are ignored, so they
    // cannot change the descriptor this class holds. The sixteen calls follow the same order as
    // the dependency array.
    com.velvevia.protobuf.grpc.external.enrollment.admin.FlowAdmin.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.admin.QuestionAdmin.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.admin.UserProgressTracing.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.admin.BulkQueries.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.authentication.Authentication.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.dynamic.Validation.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.dynamic.ProgramQualificationCheckResultsOuterClass.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.questions.SubmitAnswers.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.navigation.Navigation.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.dynamic.Autocomplete.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.dynamic.Search.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.create_user.CreateAccount.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationDefinitionOuterClass.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForExperimentCodeOuterClass.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.getDescriptor();
    com.velvevia.protobuf.grpc.external.enrollment.transformations.ActivateExperiment.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
