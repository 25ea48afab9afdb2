package standin

/**
 * The content the stand-in server (StandInServer.kt) serves: provinces and regencies with the
 * coordinates of their centres, news, banners (ids of news), hafiz children with their needs and
 * first donations, and teachers. Image fields name files the server draws under /storage/.
 * Amounts are in rupiah, times "yyyy-MM-dd HH:mm:ss".
 */
internal const val STAND_IN_DATA = """
{
  "provinces": [
    {"id": 11, "name": "Aceh", "regencies": [
      {"id": 1171, "kabupaten": "Kota Banda Aceh", "lat": 5.5483, "lng": 95.3238},
      {"id": 1173, "kabupaten": "Kota Langsa", "lat": 4.4683, "lng": 97.9683}]},
    {"id": 51, "name": "Bali", "regencies": [
      {"id": 5103, "kabupaten": "Kabupaten Badung", "lat": -8.5819, "lng": 115.1771},
      {"id": 5171, "kabupaten": "Kota Denpasar", "lat": -8.6705, "lng": 115.2126}]},
    {"id": 34, "name": "DI Yogyakarta", "regencies": [
      {"id": 3402, "kabupaten": "Kabupaten Bantul", "lat": -7.8875, "lng": 110.3288},
      {"id": 3404, "kabupaten": "Kabupaten Sleman", "lat": -7.7163, "lng": 110.3556},
      {"id": 3471, "kabupaten": "Kota Yogyakarta", "lat": -7.7956, "lng": 110.3695}]},
    {"id": 31, "name": "DKI Jakarta", "regencies": [
      {"id": 3171, "kabupaten": "Kota Jakarta Selatan", "lat": -6.2615, "lng": 106.8106},
      {"id": 3172, "kabupaten": "Kota Jakarta Timur", "lat": -6.2250, "lng": 106.9004},
      {"id": 3173, "kabupaten": "Kota Jakarta Pusat", "lat": -6.1865, "lng": 106.8341},
      {"id": 3174, "kabupaten": "Kota Jakarta Barat", "lat": -6.1674, "lng": 106.7637},
      {"id": 3175, "kabupaten": "Kota Jakarta Utara", "lat": -6.1384, "lng": 106.8639}]},
    {"id": 32, "name": "Jawa Barat", "regencies": [
      {"id": 3201, "kabupaten": "Kabupaten Bogor", "lat": -6.4797, "lng": 106.8250},
      {"id": 3271, "kabupaten": "Kota Bogor", "lat": -6.5971, "lng": 106.8060},
      {"id": 3273, "kabupaten": "Kota Bandung", "lat": -6.9175, "lng": 107.6191},
      {"id": 3275, "kabupaten": "Kota Bekasi", "lat": -6.2383, "lng": 106.9756}]},
    {"id": 33, "name": "Jawa Tengah", "regencies": [
      {"id": 3372, "kabupaten": "Kota Surakarta", "lat": -7.5755, "lng": 110.8243},
      {"id": 3374, "kabupaten": "Kota Semarang", "lat": -6.9667, "lng": 110.4167}]},
    {"id": 35, "name": "Jawa Timur", "regencies": [
      {"id": 3573, "kabupaten": "Kota Malang", "lat": -7.9666, "lng": 112.6326},
      {"id": 3578, "kabupaten": "Kota Surabaya", "lat": -7.2575, "lng": 112.7521}]},
    {"id": 94, "name": "Papua", "regencies": [
      {"id": 9403, "kabupaten": "Kabupaten Jayapura", "lat": -2.5916, "lng": 140.5089},
      {"id": 9471, "kabupaten": "Kota Jayapura", "lat": -2.5337, "lng": 140.7181}]},
    {"id": 73, "name": "Sulawesi Selatan", "regencies": [
      {"id": 7371, "kabupaten": "Kota Makassar", "lat": -5.1477, "lng": 119.4327},
      {"id": 7373, "kabupaten": "Kota Palopo", "lat": -2.9925, "lng": 120.1969}]}
  ],
  "news": [
    {"id": 12, "title": "Menjaga Shalat Tepat Waktu di Tengah Kesibukan", "cover_image": "news-12.png", "created_at": "2026-12-14 08:00:00", "updated_at": "2026-12-14 09:30:00",
     "content": "Shalat di awal waktu adalah amal yang dicintai Allah. Atur pengingat adzan, siapkan wudhu sebelum waktu masuk, dan jadikan jadwal shalat sebagai patokan jadwal kerja."},
    {"id": 11, "title": "Tips Menghafal Al-Quran untuk Anak", "cover_image": "news-11.png", "created_at": "2026-12-12 10:15:00", "updated_at": "2026-12-12 10:15:00",
     "content": "Mulailah dari surat-surat pendek, ulangi hafalan setelah shalat, dan dengarkan bacaan yang benar setiap hari. Pujian kecil membuat anak semangat menambah hafalan."},
    {"id": 10, "title": "Keutamaan Sedekah Subuh", "cover_image": "news-10.png", "created_at": "2026-12-10 05:30:00", "updated_at": "2026-12-10 05:30:00",
     "content": "Setiap pagi dua malaikat turun mendoakan orang yang berinfak. Sedekah tidak harus besar; yang utama adalah keikhlasan dan kebiasaan yang terjaga."},
    {"id": 9, "title": "Mengenal Hukum Bacaan Mad", "cover_image": "news-9.png", "created_at": "2026-12-08 13:00:00", "updated_at": "2026-12-09 07:45:00",
     "content": "Mad berarti memanjangkan bacaan. Mad thabi'i dibaca dua harakat, sedangkan mad wajib muttasil dibaca empat sampai lima harakat bila huruf mad bertemu hamzah dalam satu kata."},
    {"id": 8, "title": "Adab Masuk dan Keluar Masjid", "cover_image": "news-8.png", "created_at": "2026-12-05 16:20:00", "updated_at": "2026-12-05 16:20:00",
     "content": "Dahulukan kaki kanan ketika masuk dan kaki kiri ketika keluar, bacalah doa, lalu kerjakan shalat tahiyatul masjid sebelum duduk."},
    {"id": 7, "title": "Panti Asuhan Darul Ilmi Wisuda 20 Hafidz", "cover_image": "news-7.png", "created_at": "2026-12-02 09:00:00", "updated_at": "2026-12-02 11:00:00",
     "content": "Dua puluh santri menyelesaikan hafalan sepuluh juz tahun ini. Para donatur yang hadir ikut menyaksikan setoran hafalan terakhir mereka."},
    {"id": 6, "title": "Menentukan Arah Kiblat dengan Ponsel", "cover_image": "news-6.png", "created_at": "2026-11-28 19:10:00", "updated_at": "2026-11-28 19:10:00",
     "content": "Kompas ponsel perlu dikalibrasi dengan gerakan angka delapan dan dijauhkan dari benda logam agar arah kiblat yang ditunjukkan tepat."},
    {"id": 5, "title": "Dzikir Pagi dan Petang", "cover_image": "news-5.png", "created_at": "2026-11-25 06:00:00", "updated_at": "2026-11-25 06:00:00",
     "content": "Dzikir pagi dibaca setelah subuh hingga terbit matahari, dzikir petang setelah ashar hingga maghrib. Keduanya menjadi benteng diri sepanjang hari."},
    {"id": 4, "title": "Puasa Sunnah Senin dan Kamis", "cover_image": "news-4.png", "created_at": "2026-11-20 04:30:00", "updated_at": "2026-11-21 08:00:00",
     "content": "Pada hari Senin dan Kamis amal-amal diangkat. Berpuasa di dua hari itu melatih kesabaran dan menjaga kesehatan."},
    {"id": 3, "title": "Belajar Tajwid Bersama Ustadz Secara Daring", "cover_image": "news-3.png", "created_at": "2026-11-15 20:00:00", "updated_at": "2026-11-15 20:00:00",
     "content": "Kelas tajwid daring kini dibuka setiap malam. Peserta membaca langsung di hadapan ustadz dan mendapat koreksi makhraj serta panjang pendek bacaan."},
    {"id": 2, "title": "Menyambut Bulan Rajab", "cover_image": "news-2.png", "created_at": "2026-11-10 07:00:00", "updated_at": "2026-11-10 07:00:00",
     "content": "Rajab termasuk bulan haram. Perbanyak istighfar dan amal shalih sebagai persiapan menyambut Sya'ban dan Ramadhan."},
    {"id": 1, "title": "Shalat Dhuha Pembuka Rezeki", "cover_image": "news-1.png", "created_at": "2026-11-05 08:30:00", "updated_at": "2026-11-05 08:30:00",
     "content": "Shalat dhuha dikerjakan setelah matahari naik setinggi tombak hingga menjelang dzuhur, minimal dua rakaat."}
  ],
  "banners": [
    {"id": 12, "title": "Shalat Tepat Waktu", "cover_image": "banner-12.png"},
    {"id": 7, "title": "Wisuda 20 Hafidz", "cover_image": "banner-7.png"},
    {"id": 3, "title": "Kelas Tajwid Daring", "cover_image": "banner-3.png"}
  ],
  "ustadz": [
    {"id": 1, "name": "Ustadz Abdul Karim", "avatar": "ustadz-1.png"},
    {"id": 2, "name": "Ustadzah Nur Aini", "avatar": "ustadz-2.png"},
    {"id": 3, "name": "Ustadz Fahmi Ridwan", "avatar": "ustadz-3.png"},
    {"id": 4, "name": "Ustadzah Laila Hasanah", "avatar": "ustadz-4.png"}
  ],
  "hafidz": [
    {"id": 1, "name": "Ahmad Fauzan", "age": 12, "birth_date": "2014-03-12 00:00:00", "avatar": "hafidz-1.png", "panti": {"name": "Panti Asuhan Darul Ilmi"}, "memorize_progress": "7 Juz", "donation_target": 6000000,
     "needs": [{"name": "Biaya sekolah", "cost": 350000}, {"name": "Makan dan asrama", "cost": 600000}],
     "donations": [{"name": "Hamba Allah", "amount": 250000, "created_at": "2026-12-01 19:20:00"}, {"name": "Siti Rahma", "amount": 500000, "created_at": "2026-11-20 08:05:00"}]},
    {"id": 2, "name": "Aisyah Putri", "age": 10, "birth_date": "2016-07-02 00:00:00", "avatar": "hafidz-2.png", "panti": {"name": "Rumah Tahfidz Baitul Quran"}, "memorize_progress": "4 Juz", "donation_target": 5000000,
     "needs": [{"name": "Biaya sekolah", "cost": 300000}, {"name": "Seragam dan mushaf", "cost": 450000}],
     "donations": [{"name": "Budi Santoso", "amount": 1000000, "created_at": "2026-12-05 12:00:00"}]},
    {"id": 3, "name": "Muhammad Rizki", "age": 14, "birth_date": "2012-01-20 00:00:00", "avatar": "hafidz-3.png", "panti": {"name": "Panti Asuhan Al-Hikmah"}, "memorize_progress": "15 Juz", "donation_target": 8000000,
     "needs": [{"name": "Biaya pesantren", "cost": 800000}, {"name": "Kesehatan", "cost": 150000}],
     "donations": []},
    {"id": 4, "name": "Fatimah Azzahra", "age": 11, "birth_date": "2015-05-30 00:00:00", "avatar": "hafidz-4.png", "panti": {"name": "Panti Asuhan Darul Ilmi"}, "memorize_progress": "6 Juz", "donation_target": 5500000,
     "needs": [{"name": "Biaya sekolah", "cost": 350000}, {"name": "Makan dan asrama", "cost": 600000}],
     "donations": [{"name": "Hamba Allah", "amount": 300000, "created_at": "2026-11-29 21:40:00"}]},
    {"id": 5, "name": "Umar Abdullah", "age": 13, "birth_date": "2013-09-09 00:00:00", "avatar": "hafidz-5.png", "panti": {"name": "Panti Asuhan Al-Hikmah"}, "memorize_progress": "10 Juz", "donation_target": 7000000,
     "needs": [{"name": "Biaya pesantren", "cost": 750000}, {"name": "Transportasi", "cost": 100000}],
     "donations": []},
    {"id": 6, "name": "Zainab Nur", "age": 9, "birth_date": "2017-02-14 00:00:00", "avatar": "hafidz-6.png", "panti": {"name": "Rumah Tahfidz Baitul Quran"}, "memorize_progress": "3 Juz", "donation_target": 4500000,
     "needs": [{"name": "Biaya sekolah", "cost": 250000}, {"name": "Makan", "cost": 400000}],
     "donations": [{"name": "Dewi Lestari", "amount": 200000, "created_at": "2026-12-10 10:10:00"}]},
    {"id": 7, "name": "Hasan Basri", "age": 15, "birth_date": "2011-11-11 00:00:00", "avatar": "hafidz-7.png", "panti": {"name": "Panti Asuhan Darul Ilmi"}, "memorize_progress": "20 Juz", "donation_target": 9000000,
     "needs": [{"name": "Biaya pesantren", "cost": 900000}, {"name": "Kitab dan alat tulis", "cost": 200000}],
     "donations": []},
    {"id": 8, "name": "Khadijah Amalia", "age": 12, "birth_date": "2014-08-17 00:00:00", "avatar": "hafidz-8.png", "panti": {"name": "Panti Asuhan Al-Hikmah"}, "memorize_progress": "8 Juz", "donation_target": 6000000,
     "needs": [{"name": "Biaya sekolah", "cost": 350000}, {"name": "Makan dan asrama", "cost": 550000}],
     "donations": [{"name": "Hamba Allah", "amount": 750000, "created_at": "2026-12-03 06:30:00"}]},
    {"id": 9, "name": "Bilal Ramadhan", "age": 10, "birth_date": "2016-06-06 00:00:00", "avatar": "hafidz-9.png", "panti": {"name": "Rumah Tahfidz Baitul Quran"}, "memorize_progress": "5 Juz", "donation_target": 5000000,
     "needs": [{"name": "Biaya sekolah", "cost": 300000}, {"name": "Kesehatan", "cost": 150000}],
     "donations": []},
    {"id": 10, "name": "Maryam Salsabila", "age": 13, "birth_date": "2013-04-21 00:00:00", "avatar": "hafidz-10.png", "panti": {"name": "Panti Asuhan Darul Ilmi"}, "memorize_progress": "12 Juz", "donation_target": 7500000,
     "needs": [{"name": "Biaya pesantren", "cost": 800000}, {"name": "Seragam dan mushaf", "cost": 400000}],
     "donations": []},
    {"id": 11, "name": "Yusuf Hidayat", "age": 11, "birth_date": "2015-12-25 00:00:00", "avatar": "hafidz-11.png", "panti": {"name": "Panti Asuhan Al-Hikmah"}, "memorize_progress": "5 Juz", "donation_target": 5500000,
     "needs": [{"name": "Biaya sekolah", "cost": 300000}, {"name": "Makan dan asrama", "cost": 500000}],
     "donations": [{"name": "Rahmat Hidayat", "amount": 400000, "created_at": "2026-12-11 17:45:00"}]},
    {"id": 12, "name": "Husain Alwi", "age": 14, "birth_date": "2012-10-03 00:00:00", "avatar": "hafidz-12.png", "panti": {"name": "Rumah Tahfidz Baitul Quran"}, "memorize_progress": "16 Juz", "donation_target": 8500000,
     "needs": [{"name": "Biaya pesantren", "cost": 850000}, {"name": "Transportasi", "cost": 120000}],
     "donations": []}
  ]
}
"""
