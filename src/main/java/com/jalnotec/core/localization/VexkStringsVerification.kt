/*
 * Declares top-level Translatable values for UI labels and messages, such as fees, passwords, OTP
 * and verification codes, bank details and wallet screens. Each value is built from an English
 * string and a hashMapOf that maps the locale of VIETNAMESE, CHINESE and THAI from VexkStrings to
 * that language's text. Importing those three names lets the map keys be written without the
 * VexkStrings prefix. Every entry supplies exactly those three map keys and no others, so any
 * other locale has no entry in the map. The JvmName annotation makes Java see these values as
 * static getters on a class named VexkStringsKt, rather than on a class named after this file.
 * Each value is created once, when that class's static initializer runs on first use.
 */
@file:JvmName("VexkStringsKt")

package com.jalnotec.core.localization

import com.jalnotec.core.localization.VexkStrings.CHINESE
import com.jalnotec.core.localization.VexkStrings.THAI
import com.jalnotec.core.localization.VexkStrings.VIETNAMESE

// 수수료
val V_SP_10_N006 = Translatable("Fee",
  hashMapOf(VIETNAMESE.locale to "Phí",
    CHINESE.locale to "手续费",
    THAI.locale to "ค่าธรรมเนียม"))

// 수수료 비율
val V_SP_09_N020 = Translatable("Fee Ratio",
  hashMapOf(VIETNAMESE.locale to "Tỷ lệ phí",
    CHINESE.locale to "手续费率",
    THAI.locale to "อัตราส่วนค่าธรรมเนียม"))

// [매수/매도] Side
val V_MY_19_N004 =
  Translatable("Side",
    hashMapOf(
      VIETNAMESE.locale to "Side",
      CHINESE.locale to "买卖方",
      THAI.locale to "แถบ"))

// 새 비밀번호
val V_MY_01_P05_N002 = Translatable("New Password",
  hashMapOf(VIETNAMESE.locale to "Mật khẩu mới",
    CHINESE.locale to "新密码",
    THAI.locale to "รหัสผ่านใหม่"))

// 현재 비밀번호
val V_MY_01_N030 = Translatable("Existing Password",
  hashMapOf(VIETNAMESE.locale to "Mật khẩu hiện tại",
    CHINESE.locale to "目前密码",
    THAI.locale to "รหัสผ่านปัจจุบัน"))

// 비밀번호 확인
val V_MY_01_P05_N004 = Translatable("Confirm Password",
  hashMapOf(VIETNAMESE.locale to "Xác nhận mật khẩu",
    CHINESE.locale to "确认密码",
    THAI.locale to "ยืนยันรหัสผ่าน"))

// 로그인 요청 메시지
val common_please_login = Translatable("Please Login",
  hashMapOf(
    VIETNAMESE.locale to "Đăng nhập",
    CHINESE.locale to "请登录",
    THAI.locale to "เข้าสู่ระบบ"))

// 은행
val WA_DE_007 = Translatable("Bank",
  hashMapOf(VIETNAMESE.locale to "Ngân hàng",
    CHINESE.locale to "银行",
    THAI.locale to "ธนาคาร"))

// 유의사항
val WA_DE_010 = Translatable("Notice",
  hashMapOf(VIETNAMESE.locale to "Lưu ý",
    CHINESE.locale to "注意",
    THAI.locale to "ข้อควรระวัง"))

// 코드를 입력해주세요.
val MO_EM_001 = Translatable("Please enter the code",
  hashMapOf(VIETNAMESE.locale to "Vui lòng nhập mã",
    CHINESE.locale to "请输入代码",
    THAI.locale to "กรุณาใส่รหัส"))

// Google OTP 코드를 입력해주세요.
val MO_OT_002 = Translatable("Please enter the Google OTP verification code.",
  hashMapOf(
    VIETNAMESE.locale to "Vui lòng nhập mã xác minh Google OTP",
    CHINESE.locale to "请输入Google OTP验证码",
    THAI.locale to "กรุณากรอกรหัสยืนยัน Google OTP"))

// OTP 코드는 6자리여야 합니다.
val MO_OT_003 = Translatable("OTP code must be 6 digits.",
  hashMapOf(
    VIETNAMESE.locale to "Mã OTP phải có 6 chữ số",
    CHINESE.locale to "OTP代码必须为6位数字",
    THAI.locale to "รหัส OTP ต้องเป็นตัวเลข 6 หลัก"))

// 이메일 전송 안내 메시지
val V_HM_14_N002 = Translatable("We sent email to",
  hashMapOf(VIETNAMESE.locale to "Chúng tôi vừa gửi email đến",
    CHINESE.locale to "已发送邮件到",
    THAI.locale to "เราเพิ่งส่งอีเมลถึงคุณไปที่"))

// Google OTP 활성화
val V_HM_09_C01_N001 = Translatable("Activate Google OTP",
  hashMapOf(VIETNAMESE.locale to "Kích hoạt Google OTP",
    CHINESE.locale to "Google OTP 激活",
    THAI.locale to "เปิดใช้งาน Google OTP"))

// 계좌주가 KYC 정보와 다릅니다.
val WA_WI_014 = Translatable("Your Account Holder's name does not match your KYC information.",
  hashMapOf(
    VIETNAMESE.locale to "Tên chủ tài khoản không khớp với thông tin KYC của bạn.",
    CHINESE.locale to "帐户持有人姓名与您的KYC信息不符.",
    THAI.locale to "ชื่อเจ้าของบัญชีของคุณไม่ตรงกับข้อมูล KYC ของคุณ"))

// 다시 확인해 주세요.
val common_check_again = Translatable("Please check again.",
  hashMapOf(
    VIETNAMESE.locale to "Vui lòng kiểm tra lại.",
    CHINESE.locale to "请再次确认",
    THAI.locale to "โปรดตรวจสอบอีกครั้ง"))

// 문제가 있으면 CS 팀에 문의하십시오.
val WA_WI_015 = Translatable("If there is a problem, please contact our CS team.",
  hashMapOf(
    VIETNAMESE.locale to "Vui lòng liên hệ với trung tâm chăm sóc khách hàng khi gặp vấn đề.",
    CHINESE.locale to "如果有任何问题，请联系客服团队",
    THAI.locale to "หากมีปัญหาโปรดติดต่อทีมงาน CS ของเรา"))

// 단계
val WA_WI_001 = Translatable("Step",
  hashMapOf(VIETNAMESE.locale to "Bước",
    CHINESE.locale to "步骤",
    THAI.locale to "ขั้นตอน"))

// 인증
val common_verify = Translatable("Verify",
  hashMapOf(VIETNAMESE.locale to "Xác minh",
    CHINESE.locale to "证验",
    THAI.locale to "ยืนยัน"))

// 인증 코드
val V_HM_12_N008 = Translatable("Verify code",
  hashMapOf(VIETNAMESE.locale to "Mã xác minh",
    CHINESE.locale to "验证码",
    THAI.locale to "ตรวจสอบรหัส"))

// OTP 코드
val V_HM_09_C01_N003 = Translatable("OTP code",
  hashMapOf(VIETNAMESE.locale to "Mã OTP",
    CHINESE.locale to "OTP代码",
    THAI.locale to "รหัส OTP"))

// 입력 완료
val V_MY_05_P01_N004 = Translatable("Entered",
  hashMapOf(VIETNAMESE.locale to "Đã nhập",
    CHINESE.locale to "已输入",
    THAI.locale to "ยืนยันเรียบร้อย"))

// 닫기
val WA_DE_029 = Translatable("Close",
  hashMapOf(VIETNAMESE.locale to "Đóng",
    CHINESE.locale to "关闭",
    THAI.locale to "สิ้น"))

// 이름
val V_HM_01_N022 = Translatable("Name",
  hashMapOf(VIETNAMESE.locale to "Tên",
    CHINESE.locale to "名称",
    THAI.locale to "ชื่อ"))

/**
 * Unlike the entries around it, this warning has no Korean label comment above it. Its English
 * text is passed first, as in every other entry, and the three translations follow in the map. All
 * four strings open with the ※ reference mark and close with a period. Keep both marks when
 * editing any one language so that the versions still match. The term NFT stays in Latin letters
 * in every language, and in the Chinese text it appears as NFTs. Changing the text changes it for
 * every reader of this value, because all of them use this one instance.
 */
val V_MY_04_N018 = Translatable("※ Do not send NFTs to this address.",
  hashMapOf(
    VIETNAMESE.locale to "※ Không gửi NFT đến địa chỉ này.",
    CHINESE.locale to "※ 请勿发送NFTs到该地址.",
    THAI.locale to "※ อย่าส่ง NFT ไปยังที่อยู่นี้."))

// 보내기
val V_MY_01_P01_N004 = Translatable("Send",
  hashMapOf(VIETNAMESE.locale to "Gửi",
    CHINESE.locale to "发送",
    THAI.locale to "ส่ง"))

// 보내는 곳
val common_send_from = Translatable("Send From",
  hashMapOf(VIETNAMESE.locale to "Từ",
    CHINESE.locale to "从",
    THAI.locale to "Send From"))

// SPOT 지갑
val V_HM_01_P01_N003 = Translatable("Spot Wallet",
  hashMapOf(VIETNAMESE.locale to "Spot Wallet",
    CHINESE.locale to "现货交易钱包",
    THAI.locale to "สปอตวอลเลต"))

// 사용가능한 금액
val V_SP_08_N003 = Translatable("Available",
  hashMapOf(VIETNAMESE.locale to "Số dư khả dụng",
    CHINESE.locale to "可用余额",
    THAI.locale to "ยอดเงินคงเหลือ"))

// 계좌
val home_account_root = Translatable("Account",
  hashMapOf(VIETNAMESE.locale to "Tài khoản",
    CHINESE.locale to "帐户",
    THAI.locale to "บัญชี"))

// 계좌 정보
val V_MY_01_N001 = Translatable("Account Info",
  hashMapOf(VIETNAMESE.locale to "Thông tin tài khoản",
    CHINESE.locale to "账户信息",
    THAI.locale to "ข้อมูลบัญชี"))
