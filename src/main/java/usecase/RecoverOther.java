package usecase;

/**
 * The "Other files" use case that recovers the chosen other files; held by OtherUseCase.
 */
public final class RecoverOther {
}
