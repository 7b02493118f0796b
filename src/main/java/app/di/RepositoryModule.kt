/*
 * Holds process-wide instances, each created on first use by a private provider object that calls
 * a no-argument constructor. Callers read .value, so every caller of one lazy gets the same
 * instance for the life of the process. None of these objects is tied to a screen's lifecycle.
 * Each lazy has its own provider, so two lazies of the same type hold separate objects.
 */
package app.di

import app.addcard.AddCardRepository
import app.cards.CardsViewModel
import app.glide.DefaultViewModel
import app.payment.ui.PaymentViewModel2
import app.payment2.ZaltevexPaymentViewModel
import app.payment2.GovernorateViewModel
import app.payment2.MerchantInfoViewModel
import app.payment2.PaymentDataSource
import app.payment2.ProductListViewModel
import app.query.QueryService
import app.repository.PaymentRepository

object RepositoryModule {

  val mainRepositoryLazy: Lazy<PaymentViewModel2> = lazy(MainRepositoryProvider)
  private val queryServiceLazy: Lazy<QueryService> = lazy(QueryProvider)
  val storeLazy: Lazy<MerchantInfoViewModel> = lazy(StoreProvider)
  val cacheLazy: Lazy<GovernorateViewModel> = lazy(CacheProvider)
  val sessionLazy: Lazy<ZaltevexPaymentViewModel> = lazy(SessionProvider)
  val dataSourceLazy: Lazy<PaymentDataSource> = lazy(DataSourceProvider)
  val parserLazy: Lazy<ProductListViewModel> = lazy(ParserProvider)
  val cardsLazy: Lazy<CardsViewModel> = lazy(CardRepositoryProvider)
  val timerLazy: Lazy<DefaultViewModel> = lazy(TimerProvider)
  /**
   * AddCardViewModel reads this repository. Its live event is therefore shared by every add-card
   * screen that reads it.
   */
  val addCardRepositoryLazy: Lazy<AddCardRepository> =
      lazy(AuthRepositoryProvider)
  /**
   * Has its own provider, so it holds a different CardsViewModel from cardsLazy, with separate
   * state.
   */
  val cardListLazy: Lazy<CardsViewModel> = lazy(CardListRepositoryProvider)
  private val paymentRepositoryLazy: Lazy<PaymentRepository> =
      lazy(PaymentRepositoryProvider)

  @JvmStatic
  fun getMainRepository(): PaymentViewModel2 = mainRepositoryLazy.value

  private object MainRepositoryProvider : () -> PaymentViewModel2 {

    override fun invoke(): PaymentViewModel2 = PaymentViewModel2()
  }

  private object QueryProvider : () -> QueryService {

    override fun invoke(): QueryService = QueryService()
  }

  private object CacheProvider : () -> GovernorateViewModel {

    override fun invoke(): GovernorateViewModel = GovernorateViewModel()
  }

  private object SessionProvider : () -> ZaltevexPaymentViewModel {

    override fun invoke(): ZaltevexPaymentViewModel = ZaltevexPaymentViewModel()
  }

  private object DataSourceProvider : () -> PaymentDataSource {
    override fun invoke(): PaymentDataSource = PaymentDataSource()
  }

  private object ParserProvider : () -> ProductListViewModel {
    override fun invoke(): ProductListViewModel = ProductListViewModel()
  }

  private object TimerProvider : () -> DefaultViewModel {
    override fun invoke(): DefaultViewModel = DefaultViewModel()
  }

  private object CardRepositoryProvider : () -> CardsViewModel {
    override fun invoke(): CardsViewModel = CardsViewModel()
  }

  private object CardListRepositoryProvider : () -> CardsViewModel {
    override fun invoke(): CardsViewModel = CardsViewModel()
  }

  private object PaymentRepositoryProvider : () -> PaymentRepository {
    override fun invoke(): PaymentRepository = PaymentRepository()
  }

  /**
   * Returns a new repository only when addCardRepositoryLazy is first read. After that the lazy
   * keeps returning that one instance.
   */
  private object AuthRepositoryProvider : () -> AddCardRepository {
    override fun invoke(): AddCardRepository = AddCardRepository()
  }

  private object StoreProvider : () -> MerchantInfoViewModel {

    override fun invoke(): MerchantInfoViewModel = MerchantInfoViewModel()
  }
}
