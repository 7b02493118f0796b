package com.zaltevex.fawrypay.models

/**
 * How a mobile-wallet payment reaches the wallet: a request-to-pay notification to the mobile
 * number, or otherwise a QR code.
 */
enum class MWalletOptions {
    NOTIFICATION,
    QR
}
