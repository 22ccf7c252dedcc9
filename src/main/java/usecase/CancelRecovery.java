package usecase;

/**
 * The "Other files" use case that cancels a running recovery of other files; held by OtherUseCase.
 */
public final class CancelRecovery {
}
